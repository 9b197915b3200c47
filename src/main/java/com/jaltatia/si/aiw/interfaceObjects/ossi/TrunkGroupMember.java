/*
 * Holds the attributes of one trunk group member as strings, with a no-argument constructor and a
 * getter and setter for each field. The public static FID strings sit beside the fields, but
 * nothing in this class reads them. Every field starts as an empty string, so a fresh instance
 * returns and prints "" rather than null until a setter stores null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class TrunkGroupMember {

  /**
   * Upper bound on members, declared here for callers; nothing in this class checks it.
   */
  public static int MAX_MEMBERS = 255;

  /**
   * Field identifiers paired with the fields below by name, one per attribute; they are plain
   * strings and this class does not use them itself.
   */
  public static String PORT_FID = "002cff01";
  public static String CODE_FID = "0fa2ff01";
  public static String SFX_FID = "0fa3ff01";
  public static String NAME_FID = "002dff01";
  public static String NIGHT_EXTENSION_FID = "0044ff01";
  public static String MODE_FID = "003aff01";
  public static String TYPE_FID = "003bff01";
  public static String ANSDELAY_FID = "8060ff01";
  public static String SIGNALING_GROUP_FID = "0029ff01";
  
  /**
   * Empty-string defaults mean every getter returns "" on a new instance.
   */
  private String port = "";
  private String code= "";
  private String sfx= "";
  private String name="";
  private String nightExtension="";
  private String mode="";
  private String type="";
  private String ansDelay = "";
  private String signalingGrp = "";

  public TrunkGroupMember(){
    
  }


  public String getPort(){
    return port;
  }

  public String getCode(){
    return code;
  }


  public String getSfx(){
    return sfx;
  }

  public String getName(){
    return name;
  }


  public String getNightExtension(){
    return nightExtension;
  }

  public String getMode(){
    return mode;
  }

  public String getType(){
    return type;
  }
  
  
  public String getAnsDelay(){
    return ansDelay;
  }
  
  public String getSignalingGrp(){
    return signalingGrp;
  }
  
  public void setPort(String value){
    port = value;
  }

  public void setCode(String value){
    code = value;
  }


  public void setSfx(String value){
    sfx = value;
  }

  public void setName(String value){
    name = value;
  }


  public void setNightExtension(String value){
    nightExtension = value;
  }

  public void setMode(String value){
    mode = value;
  }

  public void setType(String value){
    type = value;
  }
  
  public void setAnsDelay(String value){
  	// Only this setter turns null into "", so getAnsDelay and toString keep the empty default; the
  	// other setters store null as given.
  	if (value == null) {
  		ansDelay = "";
  	} else {
    	ansDelay = value;
  	}
  }
  
  public void setSignalingGrp(String value) {
  	signalingGrp = value;
  }
  
  /**
   * Builds one header line followed by one " name=value" line per field, each ended by a newline,
   * in field declaration order; a null field prints as the text null.
   */
  public String toString() {
  	String s = null;
    String CR = "\n";

    s = "TrunkGroupMember: "
      		+ CR
      		+ " port="
      		+ this.getPort()
      		+ CR
      		+ " code="
      		+ this.getCode()
      		+ CR
      		+ " sfx="
      		+ this.getSfx()
      		+ CR
      		+ " name="
      		+ this.getName()
      		+ CR
      		+ " nightExtension="
      		+ this.getNightExtension()
      		+ CR
      		+ " mode="
      		+ this.getMode()
      		+ CR
      		+ " type="
      		+ this.getType()
      		+ CR
      		+ " ansDelay="
      		+ this.getAnsDelay()
      		+ CR
      		+ " signalingGrp="
      		+ this.getSignalingGrp()
      		+ CR;
    return s;
  }

}
