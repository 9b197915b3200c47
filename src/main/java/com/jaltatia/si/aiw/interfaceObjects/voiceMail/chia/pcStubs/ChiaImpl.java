/*
 * Implements the voice mail interface without running any command: each command method returns
 * true and the status query returns 0. Every argument is ignored, and the output and error vectors
 * are left as the caller passed them, so callers see success with no output lines.
 */
package com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;

import java.util.Vector;

public class ChiaImpl extends InterfaceBase implements VoiceMailInterface {

	/**
	 * There is no state to set up.
	 */
	public ChiaImpl() { }

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface#runCmd_disableVoiceMail(Vector, Vector)
	 */
	public boolean runCmd_disableVoiceMail(Vector stdOutVector, Vector stdErrVector) {
		// Reports success without writing to either vector.
		return true;
	}
    
	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface#runCmd_enableVoiceMail(Vector, Vector)
	 */
	public boolean runCmd_enableVoiceMail(Vector stdOutVector, Vector stdErrVector) {
		return true;
	}
	
	/**
     * @see com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface#runCmd_getVoiceMailStatus(Vector, Vector)
     */
    public int runCmd_getVoiceMailStatus(Vector stdOutVector, Vector stdErrVector) {
        // Returns 0 unconditionally; no status is read.
        return 0;
    }
    
	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface#runCmd_detectVoiceMailHardware(String, Vector, Vector)
	 */
	public boolean runCmd_detectVoiceMailHardware(String chiaBasePath, Vector stdOutVector, Vector stdErrVector) {
		// The base path is ignored and no hardware is probed.
		return true;   
	}
	
	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface#runCmd_installVoiceMail(Vector, Vector)
	 */
	public boolean runCmd_installVoiceMail(Vector stdOutVector, Vector stdErrVector) {
		// Nothing is installed; the result is always true.
		return true;   
	}
	
	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface#runCmd_startVoiceMail(Vector, Vector)
	 */
	public boolean runCmd_startVoiceMail(Vector stdOutVector, Vector stdErrVector) {
		return true;        
	}
	
	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface#runCmd_stopVoiceMail(Vector, Vector)
	 */
	public boolean runCmd_stopVoiceMail(Vector stdOutVector, Vector stdErrVector) {
		return true;        
	}
	
	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface#runCmd_setAudixHuntGroupNum(String, Vector, Vector)
	 */
	public boolean runCmd_setAudixHuntGroupNum(String huntgroupnum, Vector stdOutVector, Vector stdErrVector) { 
		// The hunt group number is neither checked nor used, so an empty or null value also yields
		// true.
		return true;
	}	
}
