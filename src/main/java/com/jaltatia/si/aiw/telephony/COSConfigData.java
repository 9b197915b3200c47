package com.jaltatia.si.aiw.telephony;

import java.io.Serializable;

/**
 * Class of service (COS) settings: a set of feature rights or restrictions
 * assigned to an endpoint, each held as an enabled/disabled flag.
 */
public class COSConfigData implements Serializable
{

    /**
     * Every flag starts false, so an instance built with the no-argument constructor has all
     * rights disabled until a setter is called. Because the class is Serializable, renaming,
     * removing or retyping these fields changes the serialized form, and instances written before
     * such a change may not read back.
     */
    private boolean autoCallback = false;
    private boolean callFwdAllCalls = false;
    private boolean dataPrivacy = false;
    private boolean priorityCalling = false;
    private boolean consolePermissions = false;
    private boolean offHookAlert = false;
    private boolean clientRoom = false;
    private boolean restrictCallFwdOffNet = false;
    private boolean callFwdBDA = false;
    private boolean psa = false;
    private boolean extendedFwdAll = false;
    private boolean extendedFwdBDA = false;
    private boolean trkTransferOverride = false;
    private boolean qsigCallOffer = false;
    private boolean contactClosureActivation = false;
    private boolean automaticExclusion = false;
    private boolean vipCaller = false;

    /**
     * COSConfigData defaults constructor.
     */
    public COSConfigData(){}
    
    /**
     * Constructor used to set boolean values to all ratings.
     * 
     * @param autoCallback True if set as autoCallback.
     * @param callFwdAllCalls True if set as callFwdAllCalls.
     * @param dataPrivacy True if set as dataPrivacy.
     * @param priorityCalling True if set as priorityCalling.
     * @param consolePermissions True if set as consolePermissions.
     * @param offHookAlert True if set as offHookAlert.
     * @param clientRoom True if set as clientRoom.
     * @param restrictCallFwdOffNet True if set as restrictCallFwdOffNet.
     * @param callFwdBDA True if set as callFwdBDA.
     * @param psa True if set as psa.
     * @param extendedFwdAll True if set as extendedFwdAll.
     * @param extendedFwdBDA True if set as extendedFwdBDA.
     * @param trkTransferOverride True if set as trkTransferOverride.
     * @param qsigCallOffer True if set as qsigCallOffer.
     * @param contactClosureActivation True if set as contactClosureActivation.
     * @param automaticExclusion True if set as automaticExclusion.
     * @param vipCaller True if set as vipCaller.
     */
    public COSConfigData(
    		boolean autoCallback,
    		boolean callFwdAllCalls,
    		boolean dataPrivacy,
    		boolean priorityCalling,
    		boolean consolePermissions,
    		boolean offHookAlert,
    		boolean clientRoom,
    		boolean restrictCallFwdOffNet,
    		boolean callFwdBDA,
    		boolean psa,
    		boolean extendedFwdAll,
    		boolean extendedFwdBDA,
    		boolean trkTransferOverride,
    		boolean qsigCallOffer,
    		boolean contactClosureActivation,
    		boolean automaticExclusion,
    		boolean vipCaller )
    {
    	// The seventeen flags are positional booleans, so the argument order must match this
    	// assignment order exactly. Swapping two arguments still compiles and silently grants or
    	// removes the wrong right.
    	this.autoCallback = autoCallback;
        this.callFwdAllCalls = callFwdAllCalls;
        this.dataPrivacy = dataPrivacy;
        this.priorityCalling = priorityCalling;
        this.consolePermissions = consolePermissions;
        this.offHookAlert = offHookAlert;
        this.clientRoom = clientRoom;
        this.restrictCallFwdOffNet = restrictCallFwdOffNet;
        this.callFwdBDA = callFwdBDA;
        this.psa = psa;
        this.extendedFwdAll = extendedFwdAll;
        this.extendedFwdBDA = extendedFwdBDA;
        this.trkTransferOverride = trkTransferOverride;
        this.qsigCallOffer = qsigCallOffer;
        this.contactClosureActivation = contactClosureActivation;
        this.automaticExclusion = automaticExclusion;
        this.vipCaller = vipCaller;        
    }
    
    /**
     * Boolean accessors here use the "get" prefix rather than "is"; JavaBeans accepts either for a
     * boolean property. Setters take any value with no checks or side effects.
     */
    public boolean getAutoCallback()
    {
    	return autoCallback;
    }
    
    public void setAutoCallback(boolean autoCallback)
    {
    	this.autoCallback=autoCallback;
    }
    
    public boolean getCallFwdAllCalls()
    {
    	return callFwdAllCalls;
    }
    
    public void setCallFwdAllCalls(boolean callFwdAllCalls)
    {
    	this.callFwdAllCalls=callFwdAllCalls;    	
    }
    
    public boolean getDataPrivacy()
    {
    	return dataPrivacy;
    }
    
    public void setDataPrivacy(boolean dataPrivacy)
    {
    	this.dataPrivacy=dataPrivacy;
    }
    
    public boolean getPriorityCalling()
    {
    	return priorityCalling;
    }
    
    public void setPriorityCalling(boolean priorityCalling)
    {
    	this.priorityCalling=priorityCalling;
    }
    
    public boolean getConsolePermissions()
    {
    	return consolePermissions;
    }

    public void setConsolePermissions(boolean consolePermissions)
    {
    	this.consolePermissions=consolePermissions;
    }    
    
    public boolean getOffHookAlert()
    {
    	return offHookAlert;
    }

    public void setOffHookAlert(boolean offHookAlert)
    {
    	this.offHookAlert=offHookAlert;    	
    } 
    
    public boolean getClientRoom()
    {
    	return clientRoom;
    }

    public void setClientRoom(boolean clientRoom)
    {
    	this.clientRoom=clientRoom;
    }    
    
    public boolean getRestrictCallFwdOffNet()
    {
    	return restrictCallFwdOffNet;
    }

    public void setRestrictCallFwdOffNet(boolean restrictCallFwdOffNet)
    {
    	this.restrictCallFwdOffNet=restrictCallFwdOffNet;
    }    
    
    public boolean getCallFwdBDA()
    {
    	return callFwdBDA;
    }
    
    public void setCallFwdBDA(boolean callFwdBDA)
    {
    	this.callFwdBDA=callFwdBDA;
    }
    
    /**
     * The accessor name uses the upper-case form "PSA" while the field is "psa". JavaBeans
     * introspection therefore reports the property as "PSA", and anything binding by property name
     * must use that spelling.
     */
    public boolean getPSA()
    {
    	return psa;
    }
    
    public void setPSA(boolean psa)
    {
    	this.psa=psa;
    }
    
    public boolean getExtendedFwdAll()
    {
    	return extendedFwdAll;
    }        

    public void setExtendedFwdAll(boolean extendedFwdAll)
    {
    	this.extendedFwdAll=extendedFwdAll;
    } 
    
    public boolean getExtendedFwdBDA()
    {
    	return extendedFwdBDA;
    }            
    
    public void setExtendedFwdBDA(boolean extendedFwdBDA)
    {
    	this.extendedFwdBDA=extendedFwdBDA;
    }
    
    public boolean getTrkTransferOverride()
    {
    	return trkTransferOverride;
    }            

    public void setTrkTransferOverride(boolean trkTransferOverride)
    {
    	this.trkTransferOverride=trkTransferOverride;
    }
    
    /**
     * As with getPSA, introspection reports this property as "QSIGCallOffer", not "qsigCallOffer".
     */
    public boolean getQSIGCallOffer()
    {
    	return qsigCallOffer;
    }            
            
    public void setQSIGCallOffer(boolean qsigCallOffer)
    {
    	this.qsigCallOffer=qsigCallOffer;
    }    

    public boolean getContactClosureActivation()
    {
    	return contactClosureActivation;
    }        
    
    public void setContactClosureActivation(boolean contactClosureActivation)
    {
    	this.contactClosureActivation=contactClosureActivation;
    }
        
    public boolean getAutomaticExclusion()
    {
    	return automaticExclusion;
    }        
    
    public void setAutomaticExclusion(boolean automaticExclusion)
    {
    	this.automaticExclusion=automaticExclusion;
    }
    
    /**
     * Introspection reports this property as "VIPCaller", not "vipCaller".
     */
    public boolean getVIPCaller()
    {
    	return vipCaller;
    }        
    
    public void setVIPCaller(boolean vipCaller)
    {
    	this.vipCaller=vipCaller;
    }
    
    /**
     * Prints to a string all members of the class.
     * @return Instance members of the class.
     */
    public String print(){
    	// The result begins with a newline and has no trailing newline, so callers that
    	// concatenate it into a larger log line get the block on its own lines.
    	StringBuffer data = new StringBuffer();
    	// Each entry starts with a newline and a tab, and every label is padded to 24 characters
    	// so the colons line up. "contactClosureActivation" is exactly 24 characters and needs no
    	// padding. A new label longer than that would push its colon out of line, for example
    	// "\n\t psa                     :y".
    	data.append("\n\t COS data");
    	data.append("\n\t autoCallback            :");
    	data.append(booleanToString(autoCallback));
    	data.append("\n\t callFwdAllCalls         :");
    	data.append(booleanToString(callFwdAllCalls));
    	data.append("\n\t dataPrivacy             :");
    	data.append(booleanToString(dataPrivacy));
    	data.append("\n\t priorityCalling         :");
    	data.append(booleanToString(priorityCalling));    	
    	data.append("\n\t consolePermissions      :");
    	data.append(booleanToString(consolePermissions));    	
    	data.append("\n\t offHookAlert            :");
    	data.append(booleanToString(offHookAlert));
    	data.append("\n\t clientRoom              :");
    	data.append(booleanToString(clientRoom));    	
    	data.append("\n\t restrictCallFwdOffNet   :");
    	data.append(booleanToString(restrictCallFwdOffNet));    	
    	data.append("\n\t callFwdBDA              :");
    	data.append(booleanToString(callFwdBDA));
    	data.append("\n\t psa                     :");
    	data.append(booleanToString(psa));
    	data.append("\n\t extendedFwdAll          :");
    	data.append(booleanToString(extendedFwdAll));
    	data.append("\n\t extendedFwdBDA          :");
    	data.append(booleanToString(extendedFwdBDA));
    	data.append("\n\t trkTransferOverride     :");
    	data.append(booleanToString(trkTransferOverride));
    	data.append("\n\t qsigCallOffer           :");
    	data.append(booleanToString(qsigCallOffer));
    	data.append("\n\t contactClosureActivation:");
    	data.append(booleanToString(contactClosureActivation));
    	data.append("\n\t automaticExclusion      :");
    	data.append(booleanToString(automaticExclusion));
    	data.append("\n\t vipCaller               :");
    	data.append(booleanToString(vipCaller));    	
    	data.append("");
    	return data.toString();
    }
    
    /**
     * Translates a boolean value to a y/n string.
     * @param data Boolean value to be translated.
     * @return y if data is true, n if data is false.
     */
    private String booleanToString(boolean data){
    	// The output is always a single lower-case letter, with no "true"/"false" form, so the
    	// text from print cannot tell an unset flag from one set to false.
    	if(data){
    		return "y";
    	}else{
    		return "n";
    	}
    }
}
