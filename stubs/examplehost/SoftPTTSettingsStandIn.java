// Stand-in for the other plug-in that provides the Soft PTT settings service: it holds the values
// its setters set and shows them in a plain settings side panel.
package examplehost;

import com.bridenia.hc2.harrissoftpttinterface.ISoftPTTSettings;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanelComponent;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanelWidth;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.actionbar.SidePanelActionBar;

import java.util.Arrays;

import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import javax.sound.sampled.AudioSystem;

public class SoftPTTSettingsStandIn implements ISoftPTTSettings {
	private String ipAddress = "";
	private int pcPort;
	private int radioPort;
	private int audioDevice;

	private class SettingsPanel extends SidePanelActionBar implements SidePanelComponent {
		SettingsPanel() {
			super(null, "Soft PTT Settings", null);
			String[] devices = getAudioDevices();
			setContents(new VBox(4,
					new Label("IP address: " + ipAddress),
					new Label("PC port: " + pcPort),
					new Label("Radio port: " + radioPort),
					new Label("Audio device: " + (audioDevice < devices.length ? devices[audioDevice] : "none")),
					new Label("PTT enabled: " + getPTTEnabled())));
		}

		@Override
		public SidePanelWidth getInitialWidth() {
			return SidePanelWidth.THIRD;
		}

		@Override
		public boolean fullScreenActive() {
			return false;
		}

		@Override
		public boolean canGoFullScreen() {
			return false;
		}
	}

	@Override
	public SidePanelComponent getSidePanelComponent() {
		return new SettingsPanel();
	}

	@Override
	public String[] getAudioDevices() {
		return Arrays.stream(AudioSystem.getMixerInfo()).map(info -> info.getName()).toArray(String[]::new);
	}

	@Override
	public int getRadioPort() {
		return radioPort;
	}

	@Override
	public int getPCPort() {
		return pcPort;
	}

	@Override
	public String getIPAddress() {
		return ipAddress;
	}

	@Override
	public int getAudioDevice() {
		return audioDevice;
	}

	@Override
	public boolean getPTTEnabled() {
		return false;
	}

	@Override
	public void setIPAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	@Override
	public void setPCPort(int pcPort) {
		this.pcPort = pcPort;
	}

	@Override
	public void setRadioPort(int radioPort) {
		this.radioPort = radioPort;
	}

	@Override
	public void setAudioDevice(int audioDevice) {
		this.audioDevice = audioDevice;
	}
}
