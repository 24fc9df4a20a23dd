package com.bridenia.hc2.harrissoftpttinterface;

import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanelComponent;

/**
 *
 * Interface to Soft PTT Settings
 */
public interface ISoftPTTSettings {
    
    /**
     * Returns a JFX component for the side panel settings.
     *
     * @return the component for the side panel
     */
    SidePanelComponent getSidePanelComponent();
    
    /**
     * Returns an array of audio devices
     *
     * @return the array of audio devices
     */
    String[] getAudioDevices();
    
    /**
     * Get the Radio Port number
     *
     * @return the radio port number
    */
    int getRadioPort();
    
    /**
     * Get the PC Port number
     *
     * @return the PC port number
    */
    int getPCPort();
    
    /**
     * Get the IP Address
     *
     * @return string containing the selected IP address
    */
    String getIPAddress();
    
    /**
     * Get the audio device
     *
     * @return the current audio device
     */
    int getAudioDevice();
    
    /**
     * Get status of PTT Key to enable PTT interface
     *
     * @return boolean status
     */
    boolean getPTTEnabled();
    
    /**
     * Set the IP Address
     *
     * @param ipAddress string containing the IP address
     */
    void setIPAddress(String ipAddress);
    
    /**
     * Set the PC Port Number
     *
     * @param pcPort the PC port number
     */
    void setPCPort(int pcPort);
    
    /**
     * Set the Radio Port Number
     *
     * @param radioPort the radio port number
     */
    void setRadioPort(int radioPort);
    
    
    
    /**
     * Set the audio device to the device
     * referenced by the audioDevices array.
     *
     * @param audioDevice the current audio device
     * 
     */
    void setAudioDevice(int audioDevice);
    
    
}
