package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Used to display the current Media Gateway Processor Ip Address settings of
 * the G250, G350, G430, G450 or G700 Media Gateway, in order to make these
 * settings available to display to the web browser.
 */
public class MgpIpAddressCircular extends ProgressBase implements PageViewInterface {
	
	// The following is the filename of the Velocity template for the
	// G250 Media Gateway
	//
    public static final String G250_TEMPLATE =
        "mediaGateway.G250MgpIpAddressCircular";

    // The following is the filename of the Velocity template for the
    // G350 Media Gateway
    // 
    public static final String G350_TEMPLATE =
        "mediaGateway.G350MgpIpAddressCircular";
    
    // The following is the filename of the Velocity template for the
    // G450 Media Gateway
    // 
    public static final String G450_TEMPLATE = 
        "mediaGateway.G450MgpIpAddressCircular";

    // The following is the filename of the Velocity template for the
    // G430 Media Gateway
    // 
    public static final String G430_TEMPLATE = 
        "mediaGateway.G430MgpIpAddressCircular";

    // The following is the filename of the Velocity template for the
    // G700 Media Gateway
    // 
    public static final String G700_TEMPLATE =
        "mediaGateway.MgpIpAddressCircular";
    
    // The following is the name of this file
    private static final String FILENAME =
        "MgpIpAddressCircular";

    // The following is the label in the Velocity Context that corresponds
    // to each value
    private static final String HOSTNAME = "hostName";
	/**
	 * These context keys are shared by every gateway branch, so each model's template reads the
	 * same names. The default gateway key differs per model and is set inline in each branch.
	 */
	private static final String IP = "mgpIpAddress";
	private static final String SUBNET_MASK ="mgpSubnetMask";
	private static final String VLAN = "mgpVlan";
	/**
	 * Only the G700 branch fills mgpNumRoutes. Only the G350, G430 and G450 branches fill
	 * spanningTreeState. Every branch except G700 fills originalVlan.
	 */
	private static final String NUM_IP_ROUTES = "mgpNumRoutes";
	private static final String SPANNING_TREE = "spanningTreeState";
    private static final String ORIGINAL_VLAN = "originalVlan";
    
    // creates the index for the mgList and sets the current Media Gateway
    private static final String INDEX = "index";

    /**
     * Returns the template name for the detected gateway model. Returns null whenever the user has
     * been redirected, so that nothing is rendered.
     */
    public String process(SessionManager sessMgr, HttpServletRequest req,
            Context vCtx) {
    	
    	// Enable the "Back" and the "Continue" buttons.
    	//
    	sessMgr.setBackEnabled(true);
    	sessMgr.setContinueEnabled(true);

        // Give the template access to the message & error factories, and the
        // Session Manager.
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);
		
        // G700 is tested first and G250 is the fallback. Any gateway not reported as G700, G450,
        // G430 or G350 gets the G250 page, so a new model needs its own branch before the final
        // else.
        if(sessMgr.isG700()) {
        	return getG700MgIpAddresses(sessMgr, vCtx);
        } else if (sessMgr.isG450()) {
        	return getG450MgIpAddresses(sessMgr,vCtx);
        } else if (sessMgr.isG430()) {
        	return getG430MgIpAddresses(sessMgr,vCtx);
        } else if (sessMgr.isG350()) {
        	return getG350MgIpAddresses(sessMgr,vCtx);
        } else {
        	return getG250MgIpAddresses(sessMgr, vCtx);
        }
    }

    /**
	 * This method displays the G250 Media Gateway Processor Ip Addresses. If the
	 * user asked to display the current values, they are read from the G250
	 * media gateway; otherwise the stored values are displayed.
	 */
    private String getG250MgIpAddresses(SessionManager sessMgr,Context vCtx) {
		// Create a Empty Media Gateway that we will be filling with 
		// information later on when we go to get it, or when we place
		// information from a previously filled Media Gateway.
		
    	G250MediaGateway mgElement= new G250MediaGateway();
    	// Only the null-ness of DisplayCurrIP matters. Any value, even an empty one, makes the
    	// page overlay live gateway values on the stored ones.
    	String readIP = sessMgr.getAttribute("DisplayCurrIP");
    	
    	// Create a Media Gateway object, and the get the contents of that
        // object from the Interface Factory.
        final G250Interface g250i =
            sessMgr.getInterfaceFactory().createG250Interface();
    	
        // An error is set if the Interface Factory couldn't create a G250 
		// Media Gateway object
        if (null == g250i) {
            // Something went wrong creating the object, set the last error
            // for display.
            sessMgr.setLastError(3007);
            redirect("5"); //$NON-NLS-1$
            	
            // Returning null here prevents Velocity from processing the
            // (now obsolete) template. The calling servlet is responsible for
            // validating that the return value is non-null before writing to
            // ...a stream.
           return null;
        }
        // The original VLAN is read from the gateway before the stored object is loaded, and
        // whether or not live values were requested. It therefore always shows what the gateway
        // currently holds, even when stored values are displayed.
        vCtx.put( ORIGINAL_VLAN ,g250i.getPmiVlan());
        // This line grabs the persistent Media Gateway object. If there
        // was an error associated with grabbing this information then the
        // user is returned to the main screen or the Media Gateway List
        try {
			// Any failure here lands in the catch below and ends the page with null. That includes
			// an object of another type stored under this key, which throws ClassCastException.
			mgElement = (G250MediaGateway) sessMgr.getPersistentObject("g250MgInfo");
			vCtx.put("g250MgInfo", mgElement);
		}
		catch (Exception e) {
			AiwLogger.error(FILENAME, "Failed to get the G250 Media Gateway Information." );
			sessMgr.setLastError(23027);
			// The redirect only happens when init succeeds. Null is returned either way, so no
			// template is rendered.
			if(init(sessMgr, vCtx)) {
				redirect("5");
			}
			return null;
		}
		
		// Live values are written into the object already placed in the context under g250MgInfo.
		// The template therefore sees them both there and under the flat keys below.
		if(null!= readIP && null != g250i) {
			
			mgElement.setHostname(g250i.getHostname());
			mgElement.setIpAddress(g250i.getPmiIpAddress());
			mgElement.setSubnetMask(g250i.getPmiNetmask());
			mgElement.setVlan(g250i.getPmiVlan());
			mgElement.setDefaultGateway(g250i.getPmiDefaultGateway());
				
		}
		// In the context, currentMg holds the gateway serial number, not a list index.
		vCtx.put("currentMg", mgElement.getPmiSN());
        vCtx.put(HOSTNAME, mgElement.getHostname());
		vCtx.put(IP, mgElement.getIpAddress());
		vCtx.put(SUBNET_MASK, mgElement.getSubnetMask());
		vCtx.put(VLAN, mgElement.getVlan());
		vCtx.put("g250DefaultGateway", mgElement.getDefaultGateway());
		return sessMgr.getTemplateFactory().getTemplate(G250_TEMPLATE);
	}
    
    /**
	 * This method displays the G450 Media Gateway Processor Ip Addresses. If the
	 * user asked to display the current values, they are read from the g450
	 * media gateway; otherwise the stored values are displayed.
	 */
    private String getG450MgIpAddresses(SessionManager sessMgr,Context vCtx) {
		// Create a Empty Media Gateway that we will be filling with 
		// information later on when we go to get it, or when we place
		// information from a previously filled Media Gateway.
		
    	G450MediaGateway mgElement= new G450MediaGateway();
    	String readIP = sessMgr.getAttribute("DisplayCurrIP");
    	
    	// Create a Media Gateway object, and the get the contents of that
        // object from the Interface Factory.
        final G450Interface g450i =
            sessMgr.getInterfaceFactory().createG450Interface();
    	
        // An error is set if the Interface Factory couldn't create a G450 
		// Media Gateway object
        if (null == g450i) {
            // Something went wrong creating the object, set the last error
            // for display.
            sessMgr.setLastError(3008);
            redirect("5"); //$NON-NLS-1$
            	
            // Returning null here prevents Velocity from processing the
            // (now obsolete) template. The calling servlet is responsible for
            // validating that the return value is non-null before writing to
            // ...a stream.
           return null;
        }
        
        // As in the G250 branch, the original VLAN always comes from the live gateway.
        vCtx.put( ORIGINAL_VLAN, g450i.getPmiVlan());
        // This line grabs the persistent Media Gateway object. If there
        // was an error associated with grabbing this information then the
        // user is returned to the main screen or the Media Gateway List
        try {
			mgElement = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
			vCtx.put("g450MgInfo", mgElement);
		}
		catch (Exception e) {
			AiwLogger.error(FILENAME, "Failed to get the G450 Media Gateway Information." );
			sessMgr.setLastError(23032);
			if(init(sessMgr, vCtx)) {
				redirect("5");
			}
			return null;
		}
		
		// Any non-null DisplayCurrIP replaces the stored hostname, address, mask, VLAN and default
		// gateway with the live ones.
		if(null != readIP && null != g450i) {
			
			mgElement.setHostname(g450i.getHostname());
			mgElement.setIpAddress(g450i.getPmiIpAddress());
			mgElement.setSubnetMask(g450i.getPmiNetmask());
			mgElement.setVlan(g450i.getPmiVlan());
			mgElement.setDefaultGateway(g450i.getPmiDefaultGateway());		
		}
		    
	    // Here we are grabbing the status of the spanning tree stored in the
        // session and saving it into a temp variable.
        String spanTree = sessMgr
                        .getAttribute("g450.spanningTree");
                
        // if the session has the spanning tree saved and it is not empty
        // and the current values were not requested then the drop down list
        // will be set to the saved value
        if(spanTree != null && !spanTree.equals("")&& null == readIP){
            // Because readIP must be null here, the live spanning tree state is queried whenever
            // current values are requested, even if a choice was saved.
            vCtx.put( SPANNING_TREE, spanTree);
        } else {
            // This will grab the spanning tree information from G450  
        	// and based on the information returned that will be
            // used to set the default value of the dropdown list
            // on the page. 
            if(g450i.getSpantree()){
                    // The live boolean reaches the template as the string "yes" or "no".
                    vCtx.put( SPANNING_TREE, "yes");
            }else{
                    vCtx.put( SPANNING_TREE, "no");
                }
        }
		// currentMg in the context is the serial number from getPmiSN.
		vCtx.put("currentMg", mgElement.getPmiSN());
        vCtx.put(HOSTNAME, mgElement.getHostname());
		vCtx.put(IP, mgElement.getIpAddress());
		vCtx.put(SUBNET_MASK, mgElement.getSubnetMask());
		vCtx.put(VLAN, mgElement.getVlan());
		vCtx.put("g450DefaultGateway", mgElement.getDefaultGateway());
		return sessMgr.getTemplateFactory().getTemplate(G450_TEMPLATE);
	}
    
    /**
	 * This method displays the G430 Media Gateway Processor Ip Addresses. If the
	 * user asked to display the current values, they are read from the g430
	 * media gateway; otherwise the stored values are displayed.
	 */
    private String getG430MgIpAddresses(SessionManager sessMgr,Context vCtx) {
		// Create a Empty Media Gateway that we will be filling with 
		// information later on when we go to get it, or when we place
		// information from a previously filled Media Gateway.
		
    	G430MediaGateway mgElement= new G430MediaGateway();
    	String readIP = sessMgr.getAttribute("DisplayCurrIP");
    	
    	// Create a Media Gateway object, and the get the contents of that
        // object from the Interface Factory.
        final G430Interface g430i =
            sessMgr.getInterfaceFactory().createG430Interface();
    	
        // An error is set if the Interface Factory couldn't create a G430 
		// Media Gateway object
        if (null == g430i) {
            // Something went wrong creating the object, set the last error
            // for display.
            sessMgr.setLastError(3009);
            redirect("5"); //$NON-NLS-1$
            	
            // Returning null here prevents Velocity from processing the
            // (now obsolete) template. The calling servlet is responsible for
            // validating that the return value is non-null before writing to
            // ...a stream.
           return null;
        }
        
        // The original VLAN is read live, before and independently of the stored object.
        vCtx.put(ORIGINAL_VLAN, g430i.getPmiVlan());
        // This line grabs the persistent Media Gateway object. If there
        // was an error associated with grabbing this information then the
        // user is returned to the main screen or the Media Gateway List
        try {
			mgElement = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
			vCtx.put("g430MgInfo", mgElement);
		}
		catch (Exception e) {
			AiwLogger.error(FILENAME, "Failed to get the G430 Media Gateway Information." );
			sessMgr.setLastError(23034);
			if(init(sessMgr, vCtx)) {
				redirect("5");
			}
			return null;
		}
		
		if(null != readIP && null != g430i) {
			
			mgElement.setHostname(g430i.getHostname());
			mgElement.setIpAddress(g430i.getPmiIpAddress());
			mgElement.setSubnetMask(g430i.getPmiNetmask());
			mgElement.setVlan(g430i.getPmiVlan());
			mgElement.setDefaultGateway(g430i.getPmiDefaultGateway());		
		}
		    
	    // Here we are grabbing the status of the spanning tree stored in the
        // session and saving it into a temp variable.
        String spanTree = sessMgr
                        .getAttribute("g430.spanningTree");
                
        // if the session has the spanning tree saved and it is not empty
        // and the current values were not requested then the drop down list
        // will be set to the saved value
        if(spanTree != null && !spanTree.equals("") && null == readIP){
            // The saved choice is used only when it is non-empty and live values were not
            // requested. Otherwise the gateway is asked.
            vCtx.put( SPANNING_TREE, spanTree);
        } else {
            // This will grab the spanning tree information from G430  
        	// and based on the information returned that will be
            // used to set the default value of the dropdown list
            // on the page. 
            if(g430i.getSpantree()){
                    vCtx.put( SPANNING_TREE, "yes");
            }else{
                    vCtx.put( SPANNING_TREE, "no");
                }
        }
		vCtx.put("currentMg", mgElement.getPmiSN());
        vCtx.put(HOSTNAME, mgElement.getHostname());
		vCtx.put(IP, mgElement.getIpAddress());
		vCtx.put(SUBNET_MASK, mgElement.getSubnetMask());
		vCtx.put(VLAN, mgElement.getVlan());
		vCtx.put("g430DefaultGateway", mgElement.getDefaultGateway());
		return sessMgr.getTemplateFactory().getTemplate(G430_TEMPLATE);
	}
    
    /**
	 * This method displays the G350 Media Gateway Processor Ip Addresses. If the
	 * user asked to display the current values, they are read from the g350
	 * media gateway; otherwise the stored values are displayed.
	 */
    private String getG350MgIpAddresses(SessionManager sessMgr,Context vCtx) {
		// Create a Empty Media Gateway that we will be filling with 
		// information later on when we go to get it, or when we place
		// information from a previously filled Media Gateway.
		
    	G350MediaGateway mgElement= new G350MediaGateway();
    	String readIP = sessMgr.getAttribute("DisplayCurrIP");
    	
    	// Create a Media Gateway object, and the get the contents of that
        // object from the Interface Factory.
        final PmiInterface pmi =
            sessMgr.getInterfaceFactory().createPmiInterface();
    	
        // An error is set if the Interface Factory couldn't create a G350 
		// Media Gateway object
        if (null == pmi) {
            // Something went wrong creating the object, set the last error
            // for display.
            sessMgr.setLastError(3006);
            redirect("5"); //$NON-NLS-1$
            	
            // Returning null here prevents Velocity from processing the
            // (now obsolete) template. The calling servlet is responsible for
            // validating that the return value is non-null before writing to
            // ...a stream.
           return null;
        }
        
        // The G350 branch reads through the generic PMI interface rather than a model-specific
        // one. The original VLAN is still always live.
        vCtx.put( ORIGINAL_VLAN, pmi.getPmiVlan());
        // This line grabs the persistent Media Gateway object. If there
        // was an error associated with grabbing this information then the
        // user is returned to the main screen or the Media Gateway List
        try {
			mgElement = (G350MediaGateway) sessMgr.getPersistentObject("g350MgInfo");
			vCtx.put("g350MgInfo", mgElement);
		}
		catch (Exception e) {
			AiwLogger.error(FILENAME, "Failed to get the G350 Media Gateway Information." );
			sessMgr.setLastError(23020);
			if(init(sessMgr, vCtx)) {
				redirect("5");
			}
			return null;
		}
		
		if(null != readIP && null != pmi) {
			
			mgElement.setHostname(pmi.getHostname());
			mgElement.setIpAddress(pmi.getPmiIpAddress());
			mgElement.setSubnetMask(pmi.getPmiNetmask());
			mgElement.setVlan(pmi.getPmiVlan());
			mgElement.setDefaultGateway(pmi.getPmiDefaultGateway());		
		}
		    
	    // Here we are grabbing the status of the spanning tree stored in the
        // session and saving it into a temp variable.
        String spanTree = sessMgr
                        .getAttribute("g350.spanningTree");
                
        // if the session has the spanning tree saved and it is not empty
        // and the current values were not requested then the drop down list
        // will be set to the saved value
        if(spanTree != null && !spanTree.equals("") && null == readIP){
            // The saved choice wins only when it is non-empty and live values were not requested.
            vCtx.put( SPANNING_TREE, spanTree);
        } else {
            // This will grab the spanning tree information from G350  
        	// and based on the information returned that will be
            // used to set the default value of the dropdown list
            // on the page. 
            if(pmi.getSpantree()){
                    vCtx.put( SPANNING_TREE, "yes");
            }else{
                    vCtx.put( SPANNING_TREE, "no");
                }
        }
		vCtx.put("currentMg", mgElement.getPmiSN());
        vCtx.put(HOSTNAME, mgElement.getHostname());
		vCtx.put(IP, mgElement.getIpAddress());
		vCtx.put(SUBNET_MASK, mgElement.getSubnetMask());
		vCtx.put(VLAN, mgElement.getVlan());
		vCtx.put("g350DefaultGateway", mgElement.getDefaultGateway());
		return sessMgr.getTemplateFactory().getTemplate(G350_TEMPLATE);
	}
	
	/**
	 * This method displays the G700 Media Gateway Processor Ip Addresses. If the
	 * user asked to display the current values, they are read from the g700
	 * media gateway; otherwise the stored values are displayed.
	 */
	private String getG700MgIpAddresses(SessionManager sessMgr, Context vCtx) {

    	// Create a Media Gateway object, and the get the contents of that
        // object from the Interface Factory.
		final MgpInterface mgp =
            sessMgr.getInterfaceFactory().createMgpInterface();
        
        // Set when the user asked to display the current values
        String readIP = sessMgr.getAttribute("DisplayCurrIP");
        
        // Both initial objects are placeholders that the reads below replace.
        MediaGateway mgElement = new MediaGateway();
        ArrayList mgList = new ArrayList<>();
        
        // If the current Media Gateway has no value in Session Manager then we 
        // need to use the posted value 
        if( sessMgr.getAttribute("currentMg") == null || sessMgr.getAttribute("currentMg").equals("")) {
            // The posted index is used only while the session has no current gateway. Once set,
            // later posts of index do not change it here.
            sessMgr.setAttribute("currentMg", sessMgr.getPostParameter(INDEX)); 
        }
        
        
        // Check to make sure that the currentMg is set.
        // If it is not then return the user to the Media Gateway List page.
        if (sessMgr.getAttribute("currentMg") == null || sessMgr.getAttribute("currentMg").equals("")) {
        	// Reached when neither the session nor the post supplied an index.
        	AiwLogger.warning(FILENAME, "No Current Media Gateway selected, returning the user to the Media Gateway List");
        	if(init(sessMgr, vCtx)) {
        		redirect("5");
        	}
        	return null;
         }
        
        // This line grabs the persistent List of Media Gateways.  If there
        // was an error associated with grabbing this information then the 
        // user is returned to the main screen or the Media Gateway List
        try {
        	mgList = (ArrayList) sessMgr.getPersistentObject("mgList");
        	vCtx.put("mgList", mgList);
        }
        catch (Exception e) {
        	AiwLogger.error(FILENAME,"Failed to get Media Gateway Configuration List." );
        	sessMgr.setLastError(23002);
            if(init(sessMgr, vCtx)) {
            	redirect("5");
            }
        	return null;
        }
        
        // Pulls out the specific Media Gateway being edited
        try {
        	// currentMg is a 1-based position in mgList, so "1" selects get(0). A non-numeric
        	// value, zero, or an index past the end throws and is reported as error 23004.
        	mgElement = (MediaGateway)mgList.get(Integer.parseInt(sessMgr.getAttribute("currentMg")) - 1);
        }
        catch (Exception e) {
        	AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information." );
        	sessMgr.setLastError(23004);
            if(init(sessMgr, vCtx)) {
            	redirect("5");
            }
        	return null;
        }
        
		// This grabs all the Gateway Processor Information & places it back
		// into the Media Gateway Element if the user asked for the current values
		if(null!= readIP && null != mgp) {
			// Position 10 uses its own server address
			if(mgElement.getPosition().equals("10")) {
				mgp.setServerName("127.1.1.20");
				
			} else {
				// This sets the server position of the media gateway
				mgp.setServerName("127.1.1.1" + mgElement.getPosition());		
			}
			// Only the address, mask and VLAN are refreshed from the gateway. The route count
			// shown below always comes from the stored element.
			mgElement.setIpAddress(mgp.getMgpIpAddress());
			mgElement.setSubnetMask(mgp.getMgpNetmask());
			mgElement.setVlan(mgp.getMgpVlan());		
		}
		// The context gets the gateway serial number under currentMg, while the session attribute
		// keeps the list index.
		vCtx.put("currentMg", mgElement.getMgpSN());
		vCtx.put(IP, mgElement.getIpAddress());
		vCtx.put(SUBNET_MASK, mgElement.getSubnetMask());
		vCtx.put(VLAN, mgElement.getVlan());
		vCtx.put(NUM_IP_ROUTES, mgElement.getNumIpRoutes());
		return sessMgr.getTemplateFactory().getTemplate(G700_TEMPLATE);
	}
}
