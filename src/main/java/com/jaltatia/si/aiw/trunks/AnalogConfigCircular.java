/*
 * Builds the analog trunk configuration page. It reads the shared trunk list from the session and
 * picks one trunk by an index taken from the post data, falling back to the session. The chosen
 * usage is resolved the same way. Values found in the post data are written back to the session,
 * so a later request without them reuses the last choice. If the trunk or analog trunk-group list
 * is missing, the page initialises progress output and redirects with "5" instead of rendering,
 * and sets an error code when an exception was caught. Otherwise the trunk, usage, group list,
 * provisioning choice and managers go into the Velocity context for the "trunks.AnalogConfig"
 * template.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class AnalogConfigCircular extends ProgressBase implements PageViewInterface, TrunkConstants
{
   public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
   {
	Vector trunkVector = null;
	Vector trunkGroupVector = null;
	
        String		TEMPLATE = "trunks.AnalogConfig";

	// Retrieve trunkVector object.
	try
	{
	    trunkVector = (Vector)sessMgr.getObject("Trunk.trunkVector");
	    if (trunkVector == null)
	    {
		// If trunkVector is null, something is broken.
		//
		if (!init(sessMgr, vCtx))
		   return(null);
		// A missing list takes the same redirect as an exception but sets no error code; if init
		// fails, nothing is rendered and null is returned.
		redirect("5");
		return(null);
	    }
	}
	catch (Exception e)
	{
	    sessMgr.getLogger().error(this, "failed in getObject(SESSMGR_TRUNKVECTOR) Failed", e);

	    sessMgr.setLastError(25101); 
	    init(sessMgr, vCtx);
	    redirect("5");
	    return(null);
	}
	
	// Retrieve the installation trunk index.
	int index = 0;
	String indexStr =  sessMgr.getPostParameter("trunkIndex");
	if (indexStr != null)
	{
	    try
	    {
		index = Integer.parseInt(indexStr);
	    }
	    catch (Exception e)
	    {
	    sessMgr.getLogger().error(this, "Integer.parseInt(" + indexStr + ") Failed", e);
		sessMgr.setLastError(25102); 
		init(sessMgr, vCtx);
		redirect("5");
		return(null);
	    }
	    // Storing the index string lets a later request that omits trunkIndex fall back to it; a
	    // value of "2" selects trunkVector.get(2).
	    sessMgr.setAttribute("Trunk.trunkIndex", indexStr);
	}
	else
	{
	    indexStr = sessMgr.getAttribute("Trunk.trunkIndex");
	    if (indexStr != null)
	    {
		try
		{
		    index = Integer.parseInt(indexStr);
		}
		catch (Exception e)
		{
	    sessMgr.getLogger().error(this, "Integer.parseInt(" + indexStr + ") Failed", e);
		    sessMgr.setLastError(25102); 
		    redirect("5");
		}
	    }
	    else
		sessMgr.getLogger().error(this, "SessionManager.getAttribute(SESSMGR_TRUNKINDEX) Returned NULL");
	}
	
	// The usage field is named per trunk, so for index 3 the post parameter read is "trunkusage3".
	String usage = "trunkusage" + Integer.toString(index);
	String newTrunkUsage = sessMgr.getPostParameter(usage);

	if (newTrunkUsage == null)
	{
	    newTrunkUsage = sessMgr.getAttribute("Trunk.trunkUsage");
	    if (newTrunkUsage == null)
	       sessMgr.getLogger().error(this, "newTrunkUsage is null");
	}
	else
	    sessMgr.setAttribute("Trunk.trunkUsage", newTrunkUsage);

	// Get desired TrunkDescription object from trunkVector.
	TrunkDescription tmpTrunk =(TrunkDescription)trunkVector.get(index);

	sessMgr.setAttribute("trunks.trunk_type", "Analog");

	// Retrieve analogTrunkGroupVector object.
	try
	{
	    trunkGroupVector = (Vector)sessMgr.getObject("Trunk.analogTrunkGroupVector");
	    if (trunkGroupVector == null)
	    {
		// If analogTrunkGroupVector is null, something is broken.
		//
	    sessMgr.getLogger().error(this, "TrunkGroup Vector Is NULL");
		init(sessMgr, vCtx);
		redirect("5");
		return(null);
	    }
	}
	catch (Exception e)
	{
	    sessMgr.getLogger().error(this, "failed in getObject(SESSMGR_ANALOGTRUNKGROUPVECTOR) Failed", e);

	    sessMgr.setLastError(25101); 
	    init(sessMgr, vCtx);
	    redirect("5");
	    return(null);
	}
	// Defaults to "0" when the session holds no provisioning choice, so the template receives a
	// non-null value.
	String proVision =  sessMgr.getAttribute("SERVER_XLN_SRC_CHOICE");
	if (proVision == null)
	  proVision="0";

	sessMgr.setBackEnabled(true);
	sessMgr.setContinueEnabled(true);
	
	// Add data to template context.
	vCtx.put("trunk", tmpTrunk);
	vCtx.put("trunkUsage", newTrunkUsage);
	vCtx.put("trunkGroupVector", trunkGroupVector);
	vCtx.put("provision",proVision);

	vCtx.put("StrMgr", sessMgr.getStringFactory());
	vCtx.put("ErrMgr", sessMgr.getErrorFactory());
	vCtx.put("SessMgr", sessMgr);
	
	// Return desired template.
	return(sessMgr.getTemplateFactory().getTemplate(TEMPLATE));
    }
}
