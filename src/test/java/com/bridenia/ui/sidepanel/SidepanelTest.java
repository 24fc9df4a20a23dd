/*
 * Checks the plug-in's activator against a fresh embedded Felix framework per test, with the
 * JavaFX toolkit started once for the whole class. Host services are registered as lambdas or
 * proxies, and every side panel the plug-in opens is collected in opened. Tests create fake
 * programs under PROGRAMS and help files under DOCS, reopen the dashboard so it rebuilds from
 * disk, and inspect its grid. All JavaFX and OSGi work goes through fx() so it runs on the JavaFX
 * thread. Files and windows are cleared after each test.
 */
package com.bridenia.ui.sidepanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.bridenia.hc2.harrissoftpttinterface.ISoftPTTSettings;
import com.systematic.sitaware.bm.sidepanel.api.sidebar.SidebarElement;
import com.systematic.sitaware.commons.osk.OnScreenKeyboardController;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanel;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanelComponent;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanelWidth;

import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.apache.felix.framework.Felix;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

/**
 * Starts the plug-in's activator in an embedded Felix framework, as the host does. The build runs
 * this in target/base/bin, with ProgramFiles set to target/ProgramFiles.
 */
class SidepanelTest {
	/**
	 * Relative to the working directory, so with the build's target/base/bin this is
	 * target/base/docs; it is created before and deleted after every test.
	 */
	static final Path DOCS = Path.of("../docs");
	/**
	 * Path.of throws NullPointerException when the ProgramFiles variable is unset, so the class
	 * cannot even load without it.
	 */
	static final Path PROGRAMS = Path.of(System.getenv("ProgramFiles"), "Harris RF Communications");
	/**
	 * The order matters: tests pick programs by index and match them to tiles at the same index.
	 */
	static final String[] EXECUTABLES = {"C2View/VMA.exe", "SoftKDU/SoftKDU.exe", "Tactical Chat IP/ChatClient/RF-6705.exe"};

	/**
	 * openPanel runs on the JavaFX thread while the test thread reads this list, hence the
	 * copy-on-write list; the last element is always the most recently opened panel.
	 */
	final List<SidePanelComponent> opened = new CopyOnWriteArrayList<>();
	Felix framework;
	BundleContext context;

	@BeforeAll
	static void startJavaFX() {
		Platform.startup(() -> {});
		// Without this, hiding every window in stopFramework would shut the JavaFX thread down and
		// every later fx() call would time out.
		Platform.setImplicitExit(false);
	}

	@BeforeEach
	void startFramework() throws Exception {
		// The storage folder is wiped when the framework first initialises, so no bundle state
		// from an earlier test carries over.
		framework = new Felix(Map.of(Constants.FRAMEWORK_STORAGE, "felix-test",
				Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		framework.start();
		context = framework.getBundleContext();
		Files.createDirectories(DOCS);
	}

	@AfterEach
	void stopFramework() throws Exception {
		// Waits up to five seconds so the old framework's services are gone before the next test
		// starts a new one.
		framework.stop();
		framework.waitForStop(5000);
		fx(() -> {
			// Hiding a window removes it from Window.getWindows(), so the list is copied first
			// rather than changed while it is being iterated.
			new ArrayList<>(Window.getWindows()).forEach(Window::hide);
			return null;
		});
		// Deleted and recreated every test; an IOException here means walk found no such folder.
		for (Path folder : new Path[] {DOCS, PROGRAMS}) {
			try (Stream<Path> files = Files.walk(folder)) {
				// Reverse order puts children before their parents, e.g. PROGRAMS/C2View/VMA.exe,
				// then PROGRAMS/C2View, then PROGRAMS, since a folder must be empty to delete.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			} catch (IOException e) {
				// nothing was created there
			}
		}
	}

	/**
	 * Runs work on the JavaFX thread and blocks for its result; calling it from the JavaFX thread
	 * itself would wait for a task queued behind it until the timeout.
	 */
	static <T> T fx(Callable<T> work) throws Exception {
		FutureTask<T> task = new FutureTask<>(work);
		Platform.runLater(task);
		// An exception from work arrives as ExecutionException, and a wait longer than ten seconds
		// as TimeoutException.
		return task.get(10, TimeUnit.SECONDS);
	}

	/**
	 * Every method of the proxy, including equals and hashCode, returns answer whatever its
	 * arguments, so only methods whose return type accepts answer may be called; a null answer to
	 * a primitive return throws NullPointerException.
	 */
	static <T> T proxy(Class<T> type, Object answer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> answer));
	}

	void registerSidePanel() throws Exception {
		// SidePanel has a single method, so opened::add serves as openPanel. OSGi delivers service
		// events synchronously, so the plug-in's reaction also runs on the JavaFX thread.
		fx(() -> context.registerService(SidePanel.class, opened::add, null));
	}

	void registerKeyboard() throws Exception {
		fx(() -> context.registerService(OnScreenKeyboardController.class, new OnScreenKeyboardController() {}, null));
	}

	/**
	 * The activator is started on the JavaFX thread because it may build JavaFX nodes.
	 */
	void startPlugin() throws Exception {
		fx(() -> {
			new SidepanelActivator().start(context);
			return null;
		});
	}

	SidebarElement sidebarButton() {
		return context.getService(context.getServiceReference(SidebarElement.class));
	}

	/**
	 * Each call fires the button again, so the dashboard returned is newly built and reflects the
	 * files on disk at that moment.
	 */
	HarrisSidepanelContent openDashboard() throws Exception {
		SidebarElement button = sidebarButton();
		return fx(() -> {
			button.fire();
			// The new panel is the last one added to opened, and its centre holds the dashboard.
			return (HarrisSidepanelContent) ((HarrisSidepanel) opened.get(opened.size() - 1)).getCenter();
		});
	}

	/**
	 * Services are registered before the activator starts, which is the order the host uses.
	 */
	HarrisSidepanelContent startAndOpen() throws Exception {
		registerSidePanel();
		registerKeyboard();
		startPlugin();
		return openDashboard();
	}

	/** Writes each program as a script that leaves a mark beside itself when it is started. */
	static void install(String... executables) throws IOException {
		// E.g. C2View/VMA.exe becomes PROGRAMS/C2View/VMA.exe, and running it creates
		// VMA.exe.started beside it, which is the mark pressingAProgramTileStartsThatProgram waits
		// for.
		for (String executable : executables) {
			Path file = PROGRAMS.resolve(executable);
			Files.createDirectories(file.getParent());
			Files.writeString(file, "#!/bin/sh\ntouch \"$0.started\"\n");
			// Without the executable bit the script could not be launched.
			file.toFile().setExecutable(true);
		}
	}

	/**
	 * A tile counts as shown only when it is a direct child of masterPane, not by its visibility.
	 */
	static boolean shown(HarrisSidepanelContent content, Node node) {
		return content.masterPane.getChildren().contains(node);
	}

	/**
	 * getRowIndex gives null for a node without a row, which fails here on unboxing.
	 */
	static int row(Node node) {
		return GridPane.getRowIndex(node);
	}

	static void press(Node tile) throws Exception {
		fx(() -> {
			// Calls the handler directly with a null event, so the handler must not read its
			// event; a node without a handler throws NullPointerException.
			tile.getOnMouseClicked().handle(null);
			return null;
		});
	}

	/** The text of the dialog window with that title, waiting for it to open. */
	static String dialogText(String title) throws Exception {
		// Polls for about ten seconds at most (100 tries of 100 ms), since dialogs may open after
		// the press returns.
		for (int tries = 0; tries < 100; tries++) {
			// Every window is cast to Stage and the node with style class content to Label, so
			// another kind of window or a missing label throws here.
			String text = fx(() -> Window.getWindows().stream()
					.filter(window -> title.equals(((Stage) window).getTitle()))
					.map(window -> ((Label) window.getScene().getRoot().lookup(".content")).getText())
					.findFirst().orElse(null));
			if (text != null) {
				return text;
			}
			Thread.sleep(100);
		}
		return fail("No dialog titled " + title);
	}

	/**
	 * Before either host service exists, no button is registered. With the build's working
	 * directory target/base/bin, jna.library.path is expected to be target/base/repo.
	 */
	@Test
	void startRegistersTheSidebarButtonOnceTheHostServicesAre() throws Exception {
		startPlugin();
		assertEquals(new File(System.getProperty("user.dir")).getParentFile().toPath().resolve("repo").toString(),
				System.getProperty("jna.library.path"));
		assertNull(context.getServiceReference(SidebarElement.class));

		registerSidePanel();
		assertNull(context.getServiceReference(SidebarElement.class));

		registerKeyboard();
		assertNotNull(((ImageView) sidebarButton().getGraphic()).getImage());
	}

	/**
	 * The font size follows the screen width: below 1200 it is 12, from 1200 to 1599 it is 16, and
	 * from 1600 up it is 20, so a 1920 px screen expects 20.
	 */
	@Test
	void theButtonOpensTheDashboardAThirdWide() throws Exception {
		HarrisSidepanelContent content = startAndOpen();

		HarrisSidepanel panel = (HarrisSidepanel) opened.get(0);
		assertEquals(SidePanelWidth.THIRD, panel.getInitialWidth());
		assertFalse(panel.fullScreenActive());
		assertFalse(panel.canGoFullScreen());
		int width = Toolkit.getDefaultToolkit().getScreenSize().width;
		String fontSize = "-fx-font-size: " + (width < 1200 ? 12 : width < 1600 ? 16 : 20);
		assertTrue(content.masterPane.getStyle().endsWith(fontSize));
		assertEquals(fontSize, content.appLauncherLabel.getStyle());
	}

	/**
	 * Tiles fill rows two at a time in the order C2View, SoftKDU, chat. With only C2View and chat
	 * installed they share one row; once SoftKDU is installed, chat moves to the next row.
	 */
	@Test
	void theAppLauncherShowsTheInstalledProgramsTwoARow() throws Exception {
		HarrisSidepanelContent none = startAndOpen();
		assertTrue(none.masterPane.getChildren().stream().anyMatch(node -> node instanceof Label
				&& "No supported applications are installed".equals(((Label) node).getText())));
		assertFalse(shown(none, none.c2ViewImagePane));

		install(EXECUTABLES[0], EXECUTABLES[2]);
		HarrisSidepanelContent two = openDashboard();
		assertTrue(shown(two, two.c2ViewLabelPane) && shown(two, two.tacChatLabelPane));
		assertFalse(shown(two, two.softKDUImagePane));
		assertEquals(row(two.c2ViewImagePane), row(two.tacChatImagePane));

		install(EXECUTABLES[1]);
		HarrisSidepanelContent three = openDashboard();
		assertEquals(row(three.c2ViewImagePane), row(three.softKDULabelPane));
		assertEquals(row(three.c2ViewImagePane) + 1, row(three.tacChatLabelPane));
	}

	/**
	 * Image panes and label panes are mixed so both halves of a tile are shown to launch the
	 * program.
	 */
	@Test
	void pressingAProgramTileStartsThatProgram() throws Exception {
		install(EXECUTABLES);
		HarrisSidepanelContent content = startAndOpen();
		Node[] tiles = {content.c2ViewImagePane, content.softKDULabelPane, content.tacChatImagePane};
		for (int i = 0; i < tiles.length; i++) {
			Path mark = PROGRAMS.resolve(EXECUTABLES[i] + ".started");
			press(tiles[i]);
			// Waits up to five seconds (50 tries of 100 ms) because the program starts in its own
			// process.
			for (int tries = 0; tries < 50 && !Files.exists(mark); tries++) {
				Thread.sleep(100);
			}
			assertTrue(Files.exists(mark), EXECUTABLES[i]);
		}
	}

	/**
	 * The settings service is registered after the first dashboard is built, so only the reopened
	 * dashboard shows the Soft PTT tiles.
	 */
	@Test
	void softPTTIsConfiguredOnlyWithItsService() throws Exception {
		HarrisSidepanelContent without = startAndOpen();
		assertFalse(shown(without, without.configLabel));
		assertFalse(shown(without, without.softPTTImagePane));

		// Only its identity is checked, so its null answers are never called.
		SidePanelComponent settingsPanel = proxy(SidePanelComponent.class, null);
		// Every method of this proxy returns settingsPanel, so its side-panel component is that
		// panel; the press must hand it to SidePanel.openPanel.
		fx(() -> context.registerService(ISoftPTTSettings.class, proxy(ISoftPTTSettings.class, settingsPanel), null));
		HarrisSidepanelContent with = openDashboard();
		assertTrue(shown(with, with.configLabel));
		press(with.softPTTLabelPane);
		assertSame(settingsPanel, opened.get(opened.size() - 1));
	}

	/**
	 * The About tile is always shown; the quick and full help tiles appear only when their files
	 * exist in DOCS, and all of them fill rows two at a time in the order quick help, full help,
	 * About.
	 */
	@Test
	void helpShowsATilePerHelpFileAndTheirDialogs() throws Exception {
		HarrisSidepanelContent none = startAndOpen();
		assertTrue(shown(none, none.aboutImagePane));
		assertFalse(shown(none, none.quickHelpImagePane) || shown(none, none.fullHelpImagePane));

		Path quickHelp = Files.createFile(DOCS.resolve("hC2 Patrol Quick User Guide.pdf"));
		HarrisSidepanelContent quickOnly = openDashboard();
		assertEquals(row(quickOnly.quickHelpImagePane), row(quickOnly.aboutLabelPane));
		assertFalse(shown(quickOnly, quickOnly.fullHelpImagePane));

		Files.createFile(DOCS.resolve("hC2_PATROL_Master_Help.chm"));
		HarrisSidepanelContent both = openDashboard();
		assertEquals(row(both.quickHelpImagePane), row(both.fullHelpLabelPane));
		// With both help tiles present, About is pushed to the next row.
		assertEquals(row(both.quickHelpImagePane) + 1, row(both.aboutImagePane));

		Files.delete(quickHelp);
		HarrisSidepanelContent fullOnly = openDashboard();
		assertEquals(row(fullOnly.fullHelpImagePane), row(fullOnly.aboutLabelPane));
		assertFalse(shown(fullOnly, fullOnly.quickHelpImagePane));

		// The quick help file is restored and the earlier both dashboard is pressed, so its tiles
		// still open their dialogs after newer dashboards have been built.
		Files.createFile(quickHelp);
		press(both.quickHelpLabelPane);
		assertTrue(dialogText("Could not open Quick Reference!").contains("PDF Viewer"));
		press(both.fullHelpImagePane);
		assertEquals("Please recreate this deployment in the management tool.", dialogText("Could not find Field Manual!"));
		press(both.aboutLabelPane);
		assertEquals("Version: 2.2\nVendor Support: +1 555 010 0199", dialogText("About"));
	}
}
