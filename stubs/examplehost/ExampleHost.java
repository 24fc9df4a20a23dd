// Example host: a stand-in for the host program that loads the plug-in. It starts Apache Felix
// embedded, registers the host's services, starts the plug-in's activator and shows the sidebar
// buttons that are registered, beside a panel area, in a JavaFX window.
package examplehost;

import com.bridenia.hc2.harrissoftpttinterface.ISoftPTTSettings;
import com.bridenia.ui.sidepanel.SidepanelActivator;
import com.systematic.sitaware.bm.sidepanel.api.sidebar.SidebarElement;
import com.systematic.sitaware.commons.osk.OnScreenKeyboardController;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanel;

import java.util.Comparator;
import java.util.Map;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

public class ExampleHost {
	public static void main(String[] args) throws Exception {
		Felix framework = new Felix(Map.of(Constants.FRAMEWORK_STORAGE, "felix-cache",
				Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		framework.start();
		BundleContext context = framework.getBundleContext();

		Platform.startup(() -> {
			Stage stage = new Stage();
			VBox sidebar = new VBox(4);
			sidebar.setStyle("-fx-padding: 4; -fx-background-color: #3A3A3A");
			StackPane panelArea = new StackPane();
			panelArea.setAlignment(Pos.TOP_LEFT);
			stage.setScene(new Scene(new HBox(sidebar, panelArea), 1600, 900));
			stage.setTitle("Example host");
			stage.setOnHidden(event -> System.exit(0));

			SidePanel sidePanel = component -> {
				Region node = (Region) component;
				node.prefWidthProperty().bind(stage.widthProperty().multiply(component.getInitialWidth().fraction));
				panelArea.getChildren().setAll(node);
			};
			context.registerService(SidePanel.class, sidePanel, null);
			context.registerService(OnScreenKeyboardController.class, new OnScreenKeyboardController() {}, null);
			context.registerService(ISoftPTTSettings.class, new SoftPTTSettingsStandIn(), null);

			new ServiceTracker<SidebarElement, SidebarElement>(context, SidebarElement.class, null) {
				@Override
				public SidebarElement addingService(ServiceReference<SidebarElement> reference) {
					SidebarElement element = super.addingService(reference);
					sidebar.getChildren().add(element);
					FXCollections.sort(sidebar.getChildren(),
							Comparator.comparingInt(node -> ((SidebarElement) node).getPreferredPosition()));
					return element;
				}
			}.open();

			try {
				new SidepanelActivator().start(context);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			stage.show();
		});
	}
}
