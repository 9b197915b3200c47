package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

/**
  * These are the pieces of login data that can be displayed
  * and administered on the System Administration Terminal.
  */
public class LoginData
  {
    /**
      * Password_Aging_Rule_Days
      */
    public static String PASSWORD_AGING_DAY_FID= "c658ff00";

    /**
     * Starts empty rather than null, so toString prints a blank value until the setter is called.
     */
    private String passwordAgingDay = "";  
    
    
    public LoginData()
      {
      }

    public String getPasswordAgingDay()
      {
        return this.passwordAgingDay;
      }

    public void setPasswordAgingDay(
		String passwordAgingDay
		)
      {
        // Any value is accepted here, including null.
        this.passwordAgingDay = passwordAgingDay;
      }

    public String toString()
      {
        String  CR = "\n";

        String s =   
                "LoginData:"    + CR +
                " passwordAgingDay="  + passwordAgingDay + CR; 
        return(s);
      }

  }
