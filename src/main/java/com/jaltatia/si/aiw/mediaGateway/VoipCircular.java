/*
 * Builds the VoIP address page for the gateway selected in the session. It loads the persisted
 * gateway list and takes the entry at index currentMg minus one. When the "DisplayCurrIP"
 * attribute is set, it points the gateway interface at a derived server name and reads live VoIP
 * addresses into that entry. It fills blank addresses with a default prefix taken from the
 * server's gateway IP, then puts the slot list and the entry into the Velocity context. On each
 * failure path it logs, usually sets a last-error code, redirects through ProgressBase only if
 * init succeeds, and returns null.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class VoipCircular extends ProgressBase implements PageViewInterface
{
	/**
	 * The Velocity template filename tobe used to render this page
	 */
	public static final String TEMPLATE = "mediaGateway.VoipCircular";
	
	/**
	 * This class' filename
	 */
	private static final String FILENAME = "VoipCircular";
	
	/**
	 * The key to retrieve the Voip List
	 */
	private static final String VOIP_LIST = "voipList";
	
	/**
	 * The key to retrieve the Media Gateway Element
	 */
	private static final String MG_ELEMENT = "mgElement";
	
	/**
	 * The key for the Integer object
	 */
	private final static String INTEGER = "Integer";
	
	/**
	 * Process this page
	 */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		Integer intWrapper = new Integer(0);
        // A non-null value of this attribute is the only switch that makes the page read addresses
        // from the gateway instead of showing the stored ones; the interface created below must
        // also be non-null.
        String readIP = sessMgr.getAttribute("DisplayCurrIP");
        MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
        sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);
        ArrayList mgList = new ArrayList();
        try
        {
            // Any exception here, including a failed cast of the stored object, ends on the error
            // path below. The page is not rendered.
            mgList = (ArrayList)sessMgr.getPersistentObject("mgList");
        }
        catch (Exception e)
        {
            AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
            sessMgr.setLastError(23002);
            // init must succeed before redirect can be used, so a failed init just returns null
            // without redirecting.
            if (init(sessMgr, vCtx))
            {
                redirect("1");
            }
            return (null);
        }
        
        MediaGateway mgElement = new MediaGateway();
        try
        {
            // GET THE CURRENT Media Gateway
            mgElement = (MediaGateway)mgList.get(Integer.parseInt(sessMgr.getAttribute("currentMg"))-1);
        }
        catch (Exception e)
        {
            AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information.");
            sessMgr.setLastError(23004);
            if (init(sessMgr, vCtx))
            {
                redirect("5");
            }
            return(null);
        }
        
        // SET THE DEFAULT IP Address PREFIX
        String mediaServerIP = sessMgr.getAttribute("SERVER_IPADDR_GATEWAYIP");
        // Stays empty when the server gateway IP attribute is missing or empty, so blank slots are
        // then filled with "".
        String IPDefault = "";
        if (mediaServerIP != null && !(mediaServerIP.equals("")))
        {
            IPDefault = mediaServerIP.substring(0, (mediaServerIP.lastIndexOf(".") + 1));
        }
        
        // FILL VOIP LIST
        ArrayList voipList = new ArrayList();
        try
        {
            // Same index as mgElement, so this is the same list object; address changes made
            // through mg are what the template sees through MG_ELEMENT.
            MediaGateway mg = (MediaGateway)mgList.get(Integer.parseInt(sessMgr.getAttribute("currentMg"))-1);
            
            if (readIP != null && mgp != null)
            {
                if (mgElement.getPosition().equals("10"))
                {
                    mgp.setServerName("127.1.1.20");
                }
                else
                {
                    mgp.setServerName("127.1.1.1" + mg.getPosition());
                }
                // Pauses through ProgressBase after choosing the server and before any address is
                // read.
                sleep(15);
            }
            
            // Slot 0 is always listed; slots 1 to 4 are listed only when the matching V1 to V4
            // type equals the module string compared below.
            voipList.add("0");
            if (readIP != null && mgp != null)
            {
                mg.setVoipIpAddr(0, mgp.getVoipIpAddress(0));
            }
            // An address shorter than two characters counts as unset and is replaced by the
            // default prefix.
            if (mg.getVoipIpAddr(0).length() < 2)
                mg.setVoipIpAddr(0, IPDefault);
                
            // GET VOIP INFORMATION
            if (mg.getV1().equals("MM760"))
            {
                voipList.add("1");
                if (readIP != null && mgp != null)
                {
                    mg.setVoipIpAddr(1, mgp.getVoipIpAddress(1));
                }
                if (mg.getVoipIpAddr(1).length() < 2)
                {
                    mg.setVoipIpAddr(1, IPDefault);
                }
            }
            if (mg.getV2().equals("MM760"))
            {
                
                voipList.add("2");
                if (readIP != null && mgp != null)
                {
                    mg.setVoipIpAddr(2, mgp.getVoipIpAddress(2));
                }
                if (mg.getVoipIpAddr(2).length() < 2)
                {
                    mg.setVoipIpAddr(2, IPDefault);
                }
            }
            if (mg.getV3().equals("MM760"))
            {
                
                voipList.add("3");
                if (readIP != null && mgp != null)
                {
                    mg.setVoipIpAddr(3, mgp.getVoipIpAddress(3));
                }
                if (mg.getVoipIpAddr(3).length() < 2)
                {
                    mg.setVoipIpAddr(3, IPDefault);
                }
            }
            if (mg.getV4().equals("MM760"))
            {
                
                voipList.add("4");
                if (readIP != null && mgp != null)
                {
                    mg.setVoipIpAddr(4, mgp.getVoipIpAddress(4));
                }
                if (mg.getVoipIpAddr(4).length() < 2)
                {
                    mg.setVoipIpAddr(4, IPDefault);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception in the block above, such as a missing or non-numeric currentMg or an
            // address read that throws, ends here.
            AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information.");
            sessMgr.setLastError(23004);
            if (init(sessMgr, vCtx))
            {
                redirect("1");
            }
            return(null);
        }
        
		// Returns the user with only a warning and sets no last-error code, unlike the failures
		// above.
		if (sessMgr.getAttribute("currentMg") == null || sessMgr.getAttribute("currentMg") == "")
		{
            AiwLogger.warning(FILENAME, "No Current Media Gateway selected, returning the user to the Media Gateway List");
            if (init(sessMgr, vCtx))
            {
                redirect("5");
            }
			return(null);
		}
		
		// Set the velocity context
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		// The template receives the gateway's serial under "currentMg", not the list index held in
		// the session attribute.
		vCtx.put("currentMg", mgElement.getMgpSN());
		vCtx.put(VOIP_LIST, voipList);
		vCtx.put(MG_ELEMENT, mgElement);
		vCtx.put(INTEGER, intWrapper);
		
		// Return the templated output
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
