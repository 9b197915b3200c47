package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.UniformDialplanData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.UniformDialplanInterface;
import com.jaltatia.si.aiw.telephony.ExtensionRange;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Iterator;
import java.util.Vector;

/**
 * A private routing description is used to describe a IP endpoint routing
 * configuration.  Routing configurations implemented as part of the Trunk
 * wizard are specified in a PrivateRoutingDescription. Modifications to a
 * routing configuration also require a PrivateRoutingDescription.
 * PrivateRoutingDescriptions are used to remove existing routing configurations
 * as well as commit routing configuration changes and additions.
 */
public class PrivateRoutingDescription implements TrunkConstants
{
    /*------------------ Class Private Member Variables -----------------*/
    private String rnx;      // Trunk Routing Number (RNX)

    /**
     * When false, updateRoutePattern sets route-pattern rows to delete 3 leading digits.
     */
    private boolean sendRNX; // Flag to indicate if the rnx should
                             // be sent with the dialed number

    private Vector extensionRangeVector;    // Vector of one or more extension ranges

    /**
     * Holds a decimal route-pattern number once updateRoutePattern has run. The remove methods
     * match entries against it.
     */
    private String routePattern;            // Trunk route-pattern number

    /*------------------ Class Static Member Variables -----------------*/
    private static SessionManager sessMgr;      // SessionManager reference
    private static AiwLogWriter logger;         // AiwLogWriter reference
    private static StringFactory strMgr;        // StringFactory reference

    private static boolean first = true;            // Flag used to load on first call
    /**
     * Static, so it is shared by every instance. It is loaded from persistent storage on the first
     * constructor call after a reset.
     */
    private static Vector validExtensionRangeVector;    // Vector of all configured extension ranges
    /**
     * Static; it starts as a copy of the valid ranges and then changes only through the add and
     * remove methods.
     */
    private static Vector availableExtensionRangeVector; // Vector of available extension ranges

    /*------------------ Public Constructor Methods -----------------*/

    /**
     * Public default constructor used by the client to create a private routing
     * object based on the specified SessionManager.
     *
     * @param   sessMgr           Trunk application's session manager
     */
    public PrivateRoutingDescription(SessionManager sessMgr)
    {
        // sessMgr, logger and strMgr are static, so every constructor call replaces them for all
        // instances.
        this.sessMgr = sessMgr;
        logger = this.sessMgr.getLogger();
        strMgr = this.sessMgr.getStringFactory();

        // An empty rnx means no route is configured; removeRouteConfiguration does nothing while
        // it is empty.
        rnx = "";    // Trunk Routing Number (RNX).

        sendRNX = false;     // Flag to indicate if the rnx should
                             // be sent with the dialed number

        extensionRangeVector = new Vector();                // Create an empty Vector
        // routePattern stays empty until updateRoutePattern assigns a number.
        routePattern = "";                                  // Create an empty route-pattern

        // If first time called, Load Valid Extension Ranges from persistent storage
        // and create available extension ranges.
        if(first)
        {
            // Loaded only while first is true. A failed load and a missing entry both leave an
            // empty valid vector, and the available vector starts as a separate copy of it.
            try
            {
                validExtensionRangeVector = (Vector) sessMgr.getPersistentObject("telephonyPrivateExtensionRange");
            }
            catch(Exception e)
            {
                logger.error(this, "SessionManager.getObject(SESSMGR_EXTENSIONRANGEVECTOR) Failed");
                // Clear up everything if an error occurred
                validExtensionRangeVector = new Vector(); // Create an empty Vector
            }

            // Handle the case where this is the first time this persistent storage has been accessed
            if(validExtensionRangeVector == null)
            {
                validExtensionRangeVector = new Vector(); // Create an empty Vector
            }

            // Move all valid extension ranges to availableExtensionRangeVector
            availableExtensionRangeVector = new Vector(validExtensionRangeVector);

            // Later constructors skip the load and keep sharing the static vectors until
            // resetFirst() is called.
            first = false;
        }
    }

    /**
     * Public copy constructor to allow a client to create a PrivateRoutingDescription
     * from an existing PrivateRoutingDescription.
     *
     * @param route PrivateRoutingDescription to copy
     */
    public PrivateRoutingDescription(PrivateRoutingDescription route)
    {
        // The copy does not load persistent ranges and does not set logger or strMgr. Those
        // statics keep what an earlier constructor set, so the first object must be created with
        // the other constructor.
        rnx = route.getRNX();
        sendRNX = route.getSendRNX();
        // The extension range Vector is shared with the source description, not copied.
        extensionRangeVector = route.getExtensionRangeVector();
        routePattern = route.getRoutePattern();
        sessMgr = route.getSessionManager();
    }


    /*-------------------Public Update APIs--------------------------------------------*/

    /*
     * Set the rnx represented by the private routing description
     *
     * @param rnx to be represented by private routing description
     */
    public void setRNX(String rnx)
    {
        this.rnx = rnx;
    }

    /*
     * Set the sendRNX flag represented by the private routing description
     *
     * @param sendRNX flag to be represented by private routing description
     */
    public void setSendRNX(boolean sendRNX)
    {
        this.sendRNX = sendRNX;
    }

    /*
     * Set extension ranges required by the private routing description
     *
     * @param extensionRangeVector to be required by private routing description
     */
    public void setExtensionRangeVector(Vector extensionRangeVector)
    {
        // The caller's Vector is stored by reference, so later changes to it also change this
        // description.
        this.extensionRangeVector = extensionRangeVector;
    }

    /*
     * Set the routePattern required by the private routing description
     *
     * @param routePattern of the private routing description
     */
    public void setRoutePattern(String routePattern)
    {
        this.routePattern = routePattern;
    }

    /*
     * Set the SessionManager reference used by the private routing description
     *
     * @param SessionManager reference to be used by private routing description
     */
    public void setSessionManager(SessionManager sessMgr)
    {
        this.sessMgr = sessMgr;
    }

    /*
     * Set the validExtensionRangeVector to be used by private routing descriptions
     *
     * @param validExtensionRangeVector to be used by private routing descriptions
     */
    public void setValidExtensionRangeVector(Vector validExtensionRangeVector)
    {
        // Static field, so this replaces the valid ranges for every instance.
        this.validExtensionRangeVector = validExtensionRangeVector;
    }

    /*
     * Set the availableExtensionRangeVector to be used by private routing descriptions
     *
     * @param availableExtensionRangeVector to be used by private routing descriptions
     */
    public void setAvailableExtensionRangeVector(Vector availableExtensionRangeVector)
    {
        // Static field, so this replaces the available pool for every instance.
        this.availableExtensionRangeVector = availableExtensionRangeVector;
    }

    /*
     * Reset the static "first" flag used to indicate if persistent data
     * has been loaded for the current endpoint routing session.
     */
    public void resetFirst()
    {
        // The next constructor call then reloads the valid ranges and rebuilds the available pool,
        // discarding its current contents.
        first = true;
    }

    /*-------------------Public Accessor APIs--------------------------------------------*/

    /*
     * Return the rnx associated with the private routing description
     *
     * @return rnx
     */
    public String getRNX()
    {
        return rnx;
    }

    /*
     * Return the sendRNX flag associated with the private routing description
     *
     * @return sendRNX flag
     */
    public boolean getSendRNX()
    {
        return sendRNX;
    }


    /*
     * Return the extension ranges associated with the private routing description
     *
     * @return extensionRangeVector
     */
    public Vector getExtensionRangeVector()
    {
        // The live Vector is returned, so changes by the caller affect this description.
        return extensionRangeVector;
    }

    /*
     * Return the route-pattern number associated with the private routing description
     *
     * @return route-pattern number
     */
    public String getRoutePattern()
    {
        return routePattern;
    }

    /*
     * Return the SessionManager reference associated with the private routing description
     *
     * @return SessionManager reference
     */
    public SessionManager getSessionManager()
    {
        return sessMgr;
    }

    /*
     * Return the validExtensionRangeVector associated with the private routing description
     *
     * @return validExtensionRangeVector
     */
    public Vector getValidExtensionRangeVector()
    {
        return validExtensionRangeVector;
    }

    /*
     * Return the availableExtensionRangeVector associated with the private routing description
     *
     * @return availableExtensionRangeVector
     */
    public Vector getAvailableExtensionRangeVector()
    {
        return availableExtensionRangeVector;
    }

    /*-------------------Public Comparison APIs--------------------------------------------*/

    /*
     * Compare the PrivateRoutingDescription to a reference for equality
     *
     * @param PrivateRoutingDescription reference
     *
     * @return Return true if the PrivateRoutingDescription match exactly, otherwise false.
     */
    public boolean equals(PrivateRoutingDescription route)
    {
        // This overloads equals rather than overriding Object.equals, so collections do not use
        // it. routePattern is not compared, ranges must match in the same order, and a null
        // argument throws NullPointerException.
        if(rnx.equals(route.getRNX()))
        {
            // Together with the test below, this requires sendRNX to equal route.getSendRNX().
            // This test rejects (false, true) and the next rejects (true, false).
            if((sendRNX == true) || (!route.getSendRNX()))
            {
                if(((sendRNX == false) || (route.getSendRNX())) &&
                   (extensionRangeVector.size() == route.getExtensionRangeVector().size()))
                {
                    // Go find all the extension ranges that exist in the
                    // new routing configuration and that exist in the
                    // current routing configuration.  If all extension ranges
                    // match exactly, then the routing descriptions match
                    // exactly and "no commit" is needed.

                    Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();        // Iterator for existing extension ranges
                    // Sizes are already equal, so both iterators run out together.
                    Iterator newExtensionRangeVectorIterator = route.getExtensionRangeVector().iterator(); // Iterator for new extension range Vector

                    while (extensionRangeVectorIterator.hasNext())
                    {
                        ExtensionRange currentExtensionRange = (ExtensionRange) extensionRangeVectorIterator.next();
                        ExtensionRange newExtensionRange = (ExtensionRange) newExtensionRangeVectorIterator.next();
                        if(!currentExtensionRange.equals(newExtensionRange))
                        {
                            return(false);
                        }
                    }
                    // All Extension Ranges match
                    return(true);
                }
            }
        }
        // The rnx's don't match or extension range Vectors aren't the same size
        return(false);
    }


    /*-------------------Private Route Configuration APIs--------------*/

    /*
     * Retrieve the next available route-pattern number.  OSSI exception is
     * generated if the ListRoutePattern admin command fails.
     *
     * @return the next available route-pattern number if successful
     */
    private String getNextRoutePatternNumber() throws Exception
    {
        // Returns the lowest free route-pattern number at or above 100. When the numbers in use
        // have no gap, it returns one above the highest listed.
        ListRoutePatternInterface listRoutePatternImpl = null;

        try
        {
            listRoutePatternImpl = (ListRoutePatternInterface) sessMgr.getInterfaceFactory().createAdminInterface("ListRoutePattern");
        }
        catch(Exception e)
        {
            logger.error(this, "SessionManager.getInterfaceFactory().createAdminInterface(ListRoutePattern)");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListRoutePattern");
            throw e;
        }

        try
        {
            listRoutePatternImpl.list();
        }
        catch(Exception e)
        {
            // First check if this an expected execption due to no routes
            // currently defined.
            if(e.getMessage() != null && e.getMessage().matches("^.*No data in the system to list$"))
            {
                logger.info(this, "Caught Expected Exception - Listing Route-Patterns");
                // Only a message ending in "No data in the system to list" counts as an empty
                // list. Any other failure records error data and is rethrown.
                return("100");
            }
            // An unexpected exception occurred.
            logger.error(this, "ListRoutePatternImpl.list() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListRoutePattern");
            throw e;
        }

        Vector listRoutePatternDataVector;  // Vector of route-pattern numbers

        try
        {
            listRoutePatternDataVector = listRoutePatternImpl.getResult();
        }
        catch(OssiNullPointerException e)
        {
            // getResult() signalling OssiNullPointerException is treated the same as an empty
            // list.
            logger.info(this, "Caught Expected Exception - No RoutePatterns To List");

            // No route-patterns are listed - start with route-pattern 100, since
            // route-patterns below 100 are not used here.
            return("100");    // Start route-patterns at 100
        }

        Iterator listRoutePatternDataVectorIterator = listRoutePatternDataVector.iterator();

        // The gap search relies on the listed numbers arriving in ascending order. Example: listed
        // 1, 100, 101, 103 gives "102" (1 is skipped, then 103 - 101 > 1). Listed 102, 103 gives
        // "100" (102 - 99 > 1). Listed 100, 101 gives "102".
        int currentRoutePatternNumber = 99; // Current route-pattern number - starting at 99 so the first free number is 100
        int previousRoutePatternNumber = 99; // Previous route-pattern number - starting at 99 to make boundary checking easier
        String routePatternNumberString;     // Buffer to hold route-pattern number string
        int routePatternNumber;              // Buffer to hold route-pattern number int

        while (listRoutePatternDataVectorIterator.hasNext())
        {
            routePatternNumberString = (String) listRoutePatternDataVectorIterator.next();
            // A non-numeric entry in the list throws NumberFormatException out of this method.
            routePatternNumber = Integer.parseInt(routePatternNumberString);
            // Numbers below 100 neither count as taken nor move the gap search, so they can never
            // cause a number below 100 to be returned.
            if(routePatternNumber < 100)
            {
                continue; // Ignore route-patterns < 100
            }
            previousRoutePatternNumber = currentRoutePatternNumber;
            currentRoutePatternNumber = routePatternNumber;
            if(previousRoutePatternNumber >= 99)
            {
                if((currentRoutePatternNumber - previousRoutePatternNumber) > 1)
                {
                    // There is a gap is route-pattern numbers - return 1 number after the previous
                    // route pattern number.
                    return(String.valueOf(previousRoutePatternNumber + 1));
                }
            }
        }
        // All route-patterns are contiguous - return 1 number after the current max one defined
        // (or route-pattern 100 if none at or above 100 are defined).
        return(String.valueOf(currentRoutePatternNumber + 1));
    }

    /*
     * Add extension range to the available extension range Vector
     */
    public void addExtensionRangeToAvailable(ExtensionRange addExtensionRange)
    {
        // Ranges are compared with ExtensionRange.equals, and a range that is already present is
        // not added again.
        boolean found = false;                      // Flag to set if entry found
        ExtensionRange currentExtensionRange = null;            // Current extension range entry
        Iterator availableExtensionRangeVectorIterator = null;  // Iterator for available extension ranges

        // Make sure the extension range to add is not already avaialble
        availableExtensionRangeVectorIterator = availableExtensionRangeVector.iterator();
        // For each available extension range contained
        while (availableExtensionRangeVectorIterator.hasNext())
        {
            currentExtensionRange = (ExtensionRange) availableExtensionRangeVectorIterator.next();
            // Compare this each entry
            if(currentExtensionRange.equals(addExtensionRange))
            {
                found = true;
                break;
            }
        }
        // If the extension range to add was not currently available, then add it
        if(!found)
        {
            availableExtensionRangeVector.addElement(addExtensionRange);
        }
    }

    /*
     * Remove extension range from the available extension range Vector
     */
    public void removeExtensionRangeFromAvailable(ExtensionRange removeExtensionRange)
    {
        boolean found = false;                      // Flag to set if entry found
        ExtensionRange currentExtensionRange = null;            // Current extension range entry
        Iterator availableExtensionRangeVectorIterator = null;  // Iterator for available extension ranges

        // Look for the extension range to remove among the available ones
        availableExtensionRangeVectorIterator = availableExtensionRangeVector.iterator();
        // For each available extension range contained
        while (availableExtensionRangeVectorIterator.hasNext())
        {
            currentExtensionRange = (ExtensionRange) availableExtensionRangeVectorIterator.next();
            // Compare this each entry
            if(currentExtensionRange.equals(removeExtensionRange))
            {
                found = true;
                break;
            }
        }
        // If the extension range to remove is currently available, then remove it
        if(found)
        {
            // Vector.remove(Object) removes the first element equal to the found range. Nothing is
            // removed when the range is not in the pool.
            availableExtensionRangeVector.remove(currentExtensionRange);
        }
    }


    /*
     * Test the supplied phone number to determine if it within the private
     * range of the extension ranges associated with the PrivateRoutingDescription.
     * Return true if the number is within the PrivateRoutingDescription range;
     * otherwise return false.
     *
     * @return  true if the number is within the PrivateRoutingDescription range;
     *          otherwise return false.
     */
    public boolean isInRange(String pattern)
    {
        ExtensionRange extensionRange;              // Current extension range

        // An empty range vector returns false, and the first range that matches ends the search.
        Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();    // Get iterator for the list of extension ranges

        // Test phone number against each extension range to see if match
        while (extensionRangeVectorIterator.hasNext())
        {
            extensionRange = (ExtensionRange) extensionRangeVectorIterator.next();
            // Test phone number against endpoint extension range
            if(extensionRange.isInRange(pattern))
            {
                return(true);
            }
            // This wasn't it - keep trying for more matches
        }
        // No matches
        return(false);
    }

    /*
     * Update the system uniform-dialplan to support the new endpoint.  OSSI exception
     * is thrown if the add fails.
     */
    private void updateUniformDialplan() throws Exception
    {
        // Update the uniform dialplan for each endpoint extension range
        Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();    // Get iterator for each extension range in the list
        while (extensionRangeVectorIterator.hasNext())
        {
            // Get next entry
            boolean changed = false;
            // The argument restarts at 1 for every extension range, so each range scans from the
            // first page.
            int uniformDialplanArg = 1;
            ExtensionRange currentExtensionRange = (ExtensionRange) extensionRangeVectorIterator.next();
            // If we have something to work on
            if(!currentExtensionRange.getStart().trim().equals("") &&
               !currentExtensionRange.getEnd().trim().equals(""))
            {
                // Retrieve all matching extension ranges requiring a Uniform Dialplan
                Vector patternVector = new Vector();
                // patternVector is filled with the leading patterns for the range; one dialplan
                // entry is added per pattern.
                currentExtensionRange.getUniqueLeadingPatterns(patternVector, "", currentExtensionRange.getStart(),currentExtensionRange.getEnd());
                Iterator patternVectorIterator = patternVector.iterator();

                // Set up the parameters for the matching pattern
                int len = currentExtensionRange.getStart().length();
                // Each new entry deletes no digits and inserts rnx, with net "aar", conv false and
                // an empty node. len is the digit count of the range start.
                int deln = 0;
                String insert = rnx;
                String net = "aar";
                boolean conv = false;
                String node = "";
                UniformDialplanInterface uniformdialplanImpl = null;
                try
                {
                    uniformdialplanImpl = (UniformDialplanInterface) sessMgr.getInterfaceFactory().createAdminInterface("UniformDialplan");
                }
                catch(Exception e)
                {
                    logger.error(this, "SessionManager.getInterfaceFactory().createAdminInterface(UniformDialplan)");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "UniformDialplan");
                    throw e;
                }

                uniformdialplanImpl.setUniformDialplanArgument(String.valueOf(uniformDialplanArg));

                try
                {
                    uniformdialplanImpl.display();
                }
                catch(Exception e)
                {
                    logger.error(this, "UniformDialplanImpl.display() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "UniformDialplan");
                    throw e;
                }

                // Walk through each pattern in the list
                while (patternVectorIterator.hasNext())
                {
                    // Get next pattern
                    String pattern = (String) patternVectorIterator.next();
                    // The page scan below only leaves the loop through its break, because reaching
                    // 64 turns the page and restarts at 1. index therefore ends at the first empty
                    // slot on the displayed page, which is where the new entry is written. Each
                    // pattern rescans from slot 1 of the page currently displayed.
                    int index = 0;

                    // Walk through pages of Uniform Dialplan entries
                    for(index = 1; index <= MAX_UNIFORM_DIALPLAN_ENTRIES; ++index)
                    {
                        // Get the next Uniform Dialplan data - break if
                        // a null pointer exception is generated (no more
                        // Uniform Dialplan entries to examine)
                        try
                        {
                            // OssiNullPointerException here marks the first slot with no entry,
                            // which ends the scan.
                            uniformdialplanImpl.getUniformDialplanData(index);
                        }
                        catch(OssiNullPointerException e)
                        {
                            logger.info(this, "Caught Expected Exception - Parsing Uniform Dialplan Entries");
                            break;
                        }
                        // If we've gone through a page and everything is full
                        if(index == MAX_UNIFORM_DIALPLAN_ENTRIES)
                        {
                            // Commit any changes we made to the previous page
                            // of the Uniform Dialplan
                            if(changed)
                            {
                                // Entries written on the current page are sent with change()
                                // before the argument is advanced and the next page is displayed.
                                try
                                {
                                    uniformdialplanImpl.change();
                                }
                                catch(Exception e)
                                {
                                    logger.error(this, "UniformDialPlanImpl.change() Failed");
                                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "UniformDialplan");
                                    throw e;
                                }
                            }
                            // Re-try on the next page
                            changed = false;
                            // Pages are displayed with arguments 1, 11, 21 and so on, stepping by
                            // 10 for each full page.
                            uniformDialplanArg += 10;
                            uniformdialplanImpl.setUniformDialplanArgument(String.valueOf(uniformDialplanArg));
                            try
                            {
                                uniformdialplanImpl.display();
                                // index is reset to 0 so that the loop increment starts the new
                                // page at slot 1.
                                index = 0;
                            }
                            catch(Exception e)
                            {
                                logger.error(this, "UniformDialplanImpl.display() Failed");
                                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "UniformDialplan");
                                throw e;
                            }
                        }
                    }
                    // Add a dialplan entry to redirect each leading
                    // numbers in the extension range to the associated
                    // rnx route (redirects get prepended to the
                    // dialed number)
                    UniformDialplanData uniformdialplanData = new UniformDialplanData (pattern, len, deln, insert, net, conv, node);
                    uniformdialplanImpl.setUniformDialplanData(index, uniformdialplanData);
                    changed = true;
                }
                // Commit any remaining updates
                try
                {
                    // This change() runs once per range, even when no pattern produced an entry.
                    uniformdialplanImpl.change();
                }
                catch(Exception e)
                {
                    logger.error(this, "UniformDialPlanImpl.change() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "UniformDialplan");
                    throw e;
                }
            }
        }
    }

    /*
     * Update the system aar-analysis to support the new endpoint.
     * OSSI exception is thrown if the add fails.
     */
    private void updateAARAnalysis() throws Exception
    {
        // Update the AARAnalysis for each endpoint extension range
        Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();    // Get iterator for each extension range in the list
        while (extensionRangeVectorIterator.hasNext())
        {
            // index restarts at 1 for each range, and the display restarts at rnx.
            int index = 1;
            ExtensionRange currentExtensionRange = (ExtensionRange) extensionRangeVectorIterator.next();
            // If we have something to work on
            if(!currentExtensionRange.getStart().trim().equals("") &&
               !currentExtensionRange.getEnd().trim().equals(""))
            {
                // Set up AAR analysis RNX entry
                AARAnalysisInterface aarAnalysisImpl = null;
                try
                {
                    aarAnalysisImpl = (AARAnalysisInterface) sessMgr.getInterfaceFactory().createAdminInterface("AARAnalysis");
                }
                catch(Exception e)
                {
                    logger.error(this, "SessionManager.getInterfaceFactory().createAdminInterface(AARAnalysis)");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "AARAnalysis");
                    throw e;
                }

                aarAnalysisImpl.setAARArgument(rnx);

                try
                {
                    aarAnalysisImpl.display();
                }
                catch(Exception e)
                {
                    logger.error(this, "AARAnalysisImpl.display() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "AARAnalysis");
                    throw e;
                }

                // Determine if an entry already exists for the rnx in the AAR Analysis
                int maxAARAnalysisIndex = MAX_AAR_ANALYSIS_ENTRIES;   // Maximum number of analysis entries
                boolean entryExists = false;    // Flag to set if a matching entry already exists
                // An existing entry counts as a match when it dials rnx and its min and max both
                // equal the range-start length plus the rnx length. Example: rnx "123" with start
                // "4000" needs min = max = 7. The route pattern of the existing entry is not
                // compared.
                while(index <= maxAARAnalysisIndex)
                {
                    // Get the next AAR Analysis data index - break if
                    // a null pointer exception is generated (no more
                    // AAR Analysis entries to examine)
                    AARAnalysisData aarAnalysisData;
                    try
                    {
                        aarAnalysisData = aarAnalysisImpl.getAARAnalysisData(index);
                    }
                    catch(OssiNullPointerException e)
                    {
                        logger.info(this, "Caught Expected Exception - Parsing AAR Analysis Entries");
                        break;
                    }
                    // If we find a matching entry then we are done here since the AAR analysis entry
                    // already exists for the rnx routed extension range.
                    if(aarAnalysisData.getDialedString().equals(rnx) &&
                       (aarAnalysisData.getTotalMin() == currentExtensionRange.getStart().length() + rnx.length()) &&
                       (aarAnalysisData.getTotalMax() == currentExtensionRange.getStart().length() + rnx.length()))
                    {
                        entryExists = true;
                        break;
                    }
                    // If we've gone through a page and everything is full
                    if(index == maxAARAnalysisIndex)
                    {
                        // Retry on next page
                        aarAnalysisImpl.setAARArgument(aarAnalysisData.getDialedString());

                        // After a full page of 30 entries with no match, the display is restarted
                        // from the dialed string of the last entry seen. index is set to 0 so the
                        // increment below resumes at 1.
                        try
                        {
                            aarAnalysisImpl.display();
                            index = 0;
                        }
                        catch(Exception e)
                        {
                            logger.error(this, "AARAnalysisImpl.display() Failed");
                            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "AARAnalysis");
                            throw e;
                        }
                    }
                    // Continue looking for a match
                    ++index;
                }
                // Commit the RNX entry to the AAR Analysis for the new endpoint
                // unless it already exists
                if(!entryExists)
                {
                    // Reached with index at the first empty slot, because the scan leaves the loop
                    // only through a break. The new entry routes to the route pattern assigned by
                    // updateRoutePattern.
                    String dialedString = rnx;                                                  // Dialed string
                    int totalMin = currentExtensionRange.getStart().length() + rnx.length();    // Total min length
                    int totalMax = currentExtensionRange.getStart().length() + rnx.length();    // Total max length
                    String routePattern = this.routePattern;                                    // Route pattern
                    String callType = "aar";                                                    // Call type
                    String nodeNumber = "";                                                     // Node number
                    boolean aniRequired = false;                                                // Is ANI required

                    AARAnalysisData aarAnalysisData = new AARAnalysisData(dialedString, totalMin, totalMax,
                                                                          routePattern, callType, nodeNumber, aniRequired);
                    aarAnalysisImpl.setAARAnalysisData(index, aarAnalysisData);

                    try
                    {
                        // Only runs when no matching entry was found, so a range whose entry
                        // already exists causes no change() call.
                        aarAnalysisImpl.change();
                    }
                    catch(Exception e)
                    {
                        logger.error(this, "AARAnalysisImpl.change() Failed");
                        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "AARAnalysis");
                        throw e;
                    }
                }
            }
        }
    }

    /*
     * Update an existing system route-pattern to route calls to the new trunk groups.
     * OSSI exception is thrown if the add fails.
     */
    private void updateRoutePattern(Vector trunkgroupVector) throws Exception
    {
        try
        {
            // Every update allocates a fresh number and overwrites routePattern. The previous
            // number is not reused.
            routePattern = getNextRoutePatternNumber();
        }
        catch(Exception e)
        {
            logger.error(this, "getNextRoutePatternNumber() Failed");
            throw e;
        }

        RoutePatternInterface routePatternImpl = null;
        try
        {
            routePatternImpl = (RoutePatternInterface) sessMgr.getInterfaceFactory().createAdminInterface("RoutePattern");
        }
        catch(Exception e)
        {
            logger.error(this, "SessionManager.getInterfaceFactory().createAdminInterface(RoutePattern)");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "RoutePattern");
            throw e;
        }


        // routePattern always parses here, since getNextRoutePatternNumber returns a decimal
        // string.
        routePatternImpl.setNumber(Integer.parseInt(routePattern));      // Create the route-pattern number

        int index = 1;                                                  // RoutePatternData index
        Iterator trunkgroupVectorIterator = trunkgroupVector.iterator();
        while (trunkgroupVectorIterator.hasNext())
        {
            // Elements of trunkgroupVector must be Integer; any other type throws
            // ClassCastException.
            Integer trunkgroupNumber = (Integer) trunkgroupVectorIterator.next();
            String groupNumber = trunkgroupNumber.toString();               // Trunk Group Number
            int frl = 0;                                                    // Facility Restriction Level (FRL)
            String npa = "";                                                // Numbering Plan Area (NPA)
            String pfxMrk = "";                                             // Prefix mark
            String noDelDigits = "";                                        // Number of digits to delete
            String insertedDigits = "";

            // If we send the full extension + rnx digits to the switch, then we do not delete any digits
            if(!sendRNX)
            {
                // Exactly 3 digits are deleted whenever sendRNX is false, whatever the length of
                // rnx. When sendRNX is true the delete count stays empty.
                noDelDigits = "3"; // A 3 digit RNX will be stripped
            }

            RoutePatternData routePatternData = new RoutePatternData(groupNumber, frl, npa, pfxMrk, insertedDigits);
            routePatternData.setNoDelDgts(noDelDigits);                     // No. of Digits to Delete
            routePatternData.setITC("rest");                                // Information transfer capability
            routePatternData.setLAR("none");                                // Route for Look Ahead Routing (LAR)

            // Bearer capability class flags
            routePatternData.setBCCValue(0, true);
            routePatternData.setBCCValue(1, true);
            routePatternData.setBCCValue(2, true);
            routePatternData.setBCCValue(3, true);
            routePatternData.setBCCValue(4, true);
            routePatternData.setBCCValue(5, false);

            // One row is written per trunk group, numbered from 1 in the order of
            // trunkgroupVector.
            routePatternImpl.setRoutePatternData(index++, routePatternData);// Add next Route-Pattern Data table element
        }

        try
        {
            routePatternImpl.change();
        }
        catch(Exception e)
        {
            logger.error(this, "RoutPatternImpl.change() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "RoutePattern");
            throw e;
        }
    }


    /*
     * Commits the modifications that have been made to this routing configuration.
     * Caller is responsible for reporting any exceptions that occur.
     *
     * @param   progressWriter - reference to provide feedback to the user
     * @param   newRNX - new rnx for endpoint routing configuration
     * @param   newSendRNX - new sendRNX flag for endpoint routing configuration
     * @param   newExtensionRangeVector - new vector of extension ranges for endpoint routing configuration
     * @param   trunkgroupVector - trunk group vector(s) for endpoint routing configuration
     *
     * @exception Exception - if Uniform Dialplan, AAR Analysis, or Route Pattern configuration failed
     */
    public void commit(ProgressBase progressWriter, String newRNX, boolean newSendRNX, Vector newExtensionRangeVector, Vector trunkgroupVector) throws Exception
    {
        // A commit is skipped only when rnx, the sendRNX flag and every extension range (in the
        // same order) all match. A change limited to trunkgroupVector or to the route pattern does
        // not trigger one.
        boolean changed = false;    // Flag to set if current routing description has changed

        // Commit changes only if something actually has changed.
        if( rnx.equals(newRNX) &&
           ((sendRNX == false) || (newSendRNX)) &&
           ((sendRNX == true) || (!newSendRNX)))
        {
            // Go find all the extension ranges that exist in the
            // new routing configuration and that exist in the
            // current routing configuration.  If all extension ranges
            // match exactly, then the routing descriptions match
            // exactly and "no commit" is needed.

            Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();     // Iterator for existing extension ranges
            Iterator newExtensionRangeVectorIterator = newExtensionRangeVector.iterator(); // Iterator for new extension range Vector

            // Make sure each "old" extension range matches each corresponding "new"
            // extension range in the new endpoint configuration.
            if(extensionRangeVector.size() == newExtensionRangeVector.size())
            {
                // Both vectors have the same size here, so the second iterator never runs out
                // first.
                while (extensionRangeVectorIterator.hasNext())
                {
                    ExtensionRange currentExtensionRange = (ExtensionRange) extensionRangeVectorIterator.next();
                    ExtensionRange newExtensionRange = (ExtensionRange) newExtensionRangeVectorIterator.next();
                    if(!currentExtensionRange.equals(newExtensionRange))
                    {
                        changed = true; // Stored and new extension range don't match - indicate a change
                        break;          // Stop comparing ranges since we know some range somewhere changed
                    }
                }
            }
            else
            {
                changed = true;
            }
        }
        else
        {
            changed = true;
        }

        if(changed)
        {
            SysParamCustOptManager sysparamcustoptManager = null;

            try
            {
                // SysParamCustOptManager is kept in the session, and one is created and stored
                // only on first use. Any failure here aborts the commit before anything is
                // removed.
                sysparamcustoptManager = (SysParamCustOptManager)sessMgr.getObject("Trunk.sysparamcustoptManager");
                // Create SysParamCustOptManager if it hasn't been created yet
                if(sysparamcustoptManager == null)
                {
                    sysparamcustoptManager = new SysParamCustOptManager(sessMgr);
                    try
                    {
                        sessMgr.storeObject("Trunk.sysparamcustoptManager", sysparamcustoptManager);
                    }
                    catch(Exception e)
                    {
                        logger.error(this, "SessionManager.storeObject(SESSMGR_SYSPARAMCUSTOPTMGR) Failed");
                        sessMgr.setLastError(25103);
                        throw e;
                    }
                }
            }
            catch(Exception e)
            {
                logger.error(this, "SessionManager.getObject(SESSMGR_SYSPARAMCUSTOPTMGR) Failed", e);
                if(sysparamcustoptManager == null)
                {
                    sessMgr.setLastError(25101);
                }
                throw e; // This command requires SysParamCustOptManager
            }

            // Remove any previous route configuration.
            // This will free up extension ranges to be used by the new endpoint.
            removeRouteConfiguration(progressWriter, trunkgroupVector);

            // Make sure any extension ranges are removed from the available pool
            Iterator newExtensionRangeVectorIterator = newExtensionRangeVector.iterator();
            // The old ranges were returned to the pool by removeRouteConfiguration, and the new
            // ranges are taken out here, in that order. So a range kept across the change ends up
            // unavailable.
            ExtensionRange tmpExtensionRange;        // Current vector entry
            while (newExtensionRangeVectorIterator.hasNext())
            {
                tmpExtensionRange = (ExtensionRange) newExtensionRangeVectorIterator.next(); // Get next extension range in vector
                removeExtensionRangeFromAvailable(tmpExtensionRange);
            }

            // Commit the new configuration
            rnx = newRNX;
            // These assignments come after removeRouteConfiguration, which works from the old rnx,
            // extension ranges and route pattern. They come before the update calls, which read
            // the new values from these fields. Because the fields change first, a failure in any
            // step below leaves this object describing the new configuration while only the
            // earlier system updates have been applied.
            extensionRangeVector = newExtensionRangeVector;
            sendRNX = newSendRNX;

            // If the UniformDialingPlan customer-option has been enabled then
            // update the uniform dialing plan.
            if(sysparamcustoptManager.getUniformDialingPlan().equalsIgnoreCase("y"))
            {
                // Update the Uniform Dialplan to support the remote endpoint
                try
                {
                    // The uniform dialplan is updated only when the customer option reads "y" in
                    // either case. The route pattern and AAR analysis are always updated.
                    progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRouteConfigProgress.UPDATEUNIFORMDIALPLANSTART"));
                    updateUniformDialplan();
                    progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRouteConfigProgress.UPDATEUNIFORMDIALPLANSTOP"));
                }
                catch(Exception e)
                {
                    logger.error(this, "updateUniformDialplan() Failed");
                    progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATEUNIFORMDIALPLANFAIL"));
                    progressWriter.sleep(2);

                    // This is an unrecoverable data error - store "last error" and rethrow
                    sessMgr.setLastError(25108);
                    throw e;
                }
            }

            // Update the RoutePattern to route calls to the new endpoint trunkgroups
            try
            {
                progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATEROUTEPATTERNSTART"));
                // updateRoutePattern must run before updateAARAnalysis. It assigns routePattern a
                // newly allocated number, and the AAR entry added next routes to
                // this.routePattern.
                updateRoutePattern(trunkgroupVector);
                progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATEROUTEPATTERNSTOP"));
            }
            catch(Exception e)
            {
                logger.error(this, "updateRoutePattern() Failed");
                progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATEROUTEPATTERNFAIL"));
                progressWriter.sleep(2);

                // This is an unrecoverable data error - store "last error" and rethrow
                sessMgr.setLastError(25509);
                throw e;
            }

            // Update the AAR Analysis to route calls from extensions to rnx
            try
            {
                progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATEAARANALYSISSTART"));
                updateAARAnalysis();
                progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATEAARANALYSISSTOP"));
            }
            catch(Exception e)
            {
                logger.error(this, "updateAARAnalysis() Failed");
                progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATEAARANALYSISFAIL"));
                progressWriter.sleep(2);

                // This is an unrecoverable data error - store "last error" and rethrow
                sessMgr.setLastError(25510);
                throw e;
            }
        }
    }

    /*
     * Remove uniform dialplan entries associated with the private routing description.
     * OSSI exception is thrown if the removal fails.
     */
    private void removeUniformDialplan() throws Exception
    {
        Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();    // Get iterator for each extension range in the list
        // Remove the Uniform Dialplan data for each endpoint extension range
        while (extensionRangeVectorIterator.hasNext())
        {
            // Get next entry
            int index = 1;
            ExtensionRange currentExtensionRange = (ExtensionRange) extensionRangeVectorIterator.next();
            // If we have something to work on
            if(!currentExtensionRange.getStart().trim().equals("") &&
               !currentExtensionRange.getEnd().trim().equals(""))
            {
                // Retrieve all matching extension ranges requiring a Uniform Dialplan
                Vector patternVector = new Vector();
                currentExtensionRange.getUniqueLeadingPatterns(patternVector, "", currentExtensionRange.getStart(),currentExtensionRange.getEnd());
                Iterator patternVectorIterator = patternVector.iterator();

                // Set up the parameters for the matching pattern
                int len = currentExtensionRange.getStart().length();
                UniformDialplanInterface uniformdialplanImpl = null;
                try
                {
                    uniformdialplanImpl = (UniformDialplanInterface) sessMgr.getInterfaceFactory().createAdminInterface("UniformDialplan");
                }
                catch(Exception e)
                {
                    logger.error(this, "SessionManager.getInterfaceFactory().createAdminInterface(UniformDialplan)");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "UniformDialplan");
                    throw e;
                }
                // The first page is displayed starting at the range's first leading pattern, not
                // at argument 1 as in updateUniformDialplan.
                uniformdialplanImpl.setUniformDialplanArgument((String) patternVector.elementAt(0));
                try
                {
                    uniformdialplanImpl.display();
                }
                catch(Exception e)
                {
                    logger.error(this, "UniformDialplanImpl.display() Failed");
                     sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "UniformDialplan");
                    throw e;
                }

                // Walk through each pattern in the list
                while (patternVectorIterator.hasNext())
                {
                    // Get next pattern
                    String pattern = (String) patternVectorIterator.next();

                    // Get the next Uniform Dialplan data - break if
                    // a null pointer exception is generated (no more
                    // Uniform Dialplan entries to examine)
                    UniformDialplanData uniformDialplanData;
                    // index is not reset between patterns of the same range. Each pattern's search
                    // continues from the slot after the one blanked for the previous pattern.
                    try
                    {
                        uniformDialplanData = uniformdialplanImpl.getUniformDialplanData(index);
                    }
                    catch(OssiNullPointerException e)
                    {
                        logger.info(this, "Caught Expected Exception - Removing UniformDialplan Entries");
                        break;
                    }
                    // Look for a matching entry
                    while(true)
                    {
                        // If the correct entry was found
                        if(uniformDialplanData.getMatchingPattern().equals(pattern) && (uniformDialplanData.getLen() == len))
                        {
                            // A matching entry needs both the same pattern and the same length as
                            // the range start.
                            break;
                        }
                        // If we've gone through a page and everything is full
                        if(index >= MAX_UNIFORM_DIALPLAN_ENTRIES)
                        {
                            // A full page is redisplayed starting at the pattern of the last
                            // entry seen. index is set to 0 so the increment gives 1.
                            uniformdialplanImpl.setUniformDialplanArgument(uniformDialplanData.getMatchingPattern());
                            try
                            {
                                uniformdialplanImpl.display();
                                index = 0;
                            }
                            catch(Exception e)
                            {
                                logger.error(this, "UniformDialplanImpl.display() Failed");
                                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "UniformDialplan");
                                throw e;
                            }
                        }
                        ++index;    // Bump index to next Uniform Dialplan entry

                        // Continue looking for a matching uniform dialplan entry - break if
                        // a null pointer exception is generated (no more
                        // Uniform Dialplan entries to examine)
                        try
                        {
                            uniformDialplanData = uniformdialplanImpl.getUniformDialplanData(index);
                        }
                        catch(OssiNullPointerException e)
                        {
                            logger.info(this, "Caught Expected Exception - Removing UniformDialplan Entries");
                            break;
                        }
                    }
                    // Blank the dialplan entry at the current index
                    String blankPattern = "";
                    int delete = 0;
                    String blankInsert = "";
                    String net = "aar";
                    boolean conv = false;
                    String node = "";
                    UniformDialplanData tmpUniformDialplanData = new UniformDialplanData (blankPattern, len, delete, blankInsert, net, conv, node);
                    // The blanked entry keeps len and net "aar" but has an empty pattern and
                    // insert. index++ moves the next pattern's search past it.
                    uniformdialplanImpl.setUniformDialplanData(index++, tmpUniformDialplanData);
                }
                // Remove the matching Uniform Dialplan entry
                try
                {
                    // One change() per range commits every entry blanked for it.
                    uniformdialplanImpl.change();
                }
                catch(Exception e)
                {
                    logger.error(this, "UniformDialplanImpl.change() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "UniformDialplan");
                    throw e;
                }
            }
        }
    }

    /*
     * Remove RNX-related aar-analysis entries associated with the private routing description
     */
    private void removeAARAnalysis() throws Exception
    {
        // Update the AARAnalysis for each endpoint extension range
        Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();    // Get iterator for each extension range in the list
        while (extensionRangeVectorIterator.hasNext())
        {
            int index = 0;
            ExtensionRange currentExtensionRange = (ExtensionRange) extensionRangeVectorIterator.next();
            // If we have something to work on
            if(!currentExtensionRange.getStart().trim().equals("") &&
               !currentExtensionRange.getEnd().trim().equals(""))
            {
                int len = currentExtensionRange.getStart().length();
                // Retrieve the existing AAR Analysis for the extension ranges
                AARAnalysisInterface aarAnalysisImpl = null;
                try
                {
                    aarAnalysisImpl = (AARAnalysisInterface) sessMgr.getInterfaceFactory().createAdminInterface("AARAnalysis");
                }
                catch(Exception e)
                {
                    logger.error(this, "SessionManager.getInterfaceFactory().createAdminInterface(AARAnalysis)");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "AARAnalysis");
                    throw e;
                }

                aarAnalysisImpl.setAARArgument(rnx);
                try
                {
                    aarAnalysisImpl.display();
                }
                catch(Exception e)
                {
                    logger.error(this, "AARAnalysisImpl.display() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "AARAnalysis");
                    throw e;
                }

                // The search starts at slot 1 of the page displayed from rnx and pages in steps of
                // 30, as in updateAARAnalysis.
                index = 1;
                int maxAARAnalysisIndex = MAX_AAR_ANALYSIS_ENTRIES;
                // Walk AAR Analysis entries
                while(index <= maxAARAnalysisIndex)
                {
                    // Get the next AARAnalysis data entry - break if
                    // a null pointer exception is generated (no more
                    // AARAnalysis entries to examine).
                    AARAnalysisData aarAnalysisData;
                    try
                    {
                        aarAnalysisData = aarAnalysisImpl.getAARAnalysisData(index);
                    }
                    catch(OssiNullPointerException e)
                    {
                        logger.info(this, "Caught Expected Exception - Parsing AAR Analysis Entries");
                        break;
                    }

                    // See if entry matches the rnx and needs to be removed (i.e it dials the rnx
                    // has the same number of digits and routes to the same pattern number as the config).
                    if(aarAnalysisData.getDialedString().equals(rnx) &&
                       (aarAnalysisData.getTotalMin() == len + rnx.length()) &&
                       (aarAnalysisData.getTotalMax() == len + rnx.length()) &&
                       (aarAnalysisData.getRoutePattern().equals(routePattern)) &&
                       (aarAnalysisData.getCallType().equals("aar")))
                    {
                        // Only the first matching entry per range is blanked, and the loop then
                        // stops. Its lengths are reset to len alone, not len plus the rnx length.
                        String dialedString = "";                                                  // Dialed string
                        int totalMin = len;                                                         // Total min length
                        int totalMax = len;                                                         // Total max length
                        String routePattern = "";                                                   // Route pattern
                        String callType = "";                                                       // Call type
                        String nodeNumber = "";                                                     // Node number
                        boolean aniRequired = false;                                                // Is ANI required

                        AARAnalysisData tmpAARAnalysisData = new AARAnalysisData(dialedString, totalMin, totalMax,
                                                                                  routePattern, callType, nodeNumber, aniRequired);
                        aarAnalysisImpl.setAARAnalysisData(index, tmpAARAnalysisData);
                        break;  // Break out of entry examination while loop now that we've matched the correct entry
                    }

                    // If we've gone through a page and everything is full
                    if(index == MAX_AAR_ANALYSIS_ENTRIES)
                    {
                        // Retry on next page
                        aarAnalysisImpl.setAARArgument(aarAnalysisData.getDialedString());
                        try
                        {
                            aarAnalysisImpl.display();
                            index = 0;
                        }
                        catch(Exception e)
                        {
                            logger.error(this, "AARAnalysisImpl.display() Failed");
                            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "AARAnalysis");
                            throw e;
                        }
                    }
                    ++index; // Increment to next AAR Analysis entry
                }
                // Remove the RNX Analysis Entry from the AAR Analysis
                try
                {
                    // change() is sent even when no entry matched and nothing was blanked.
                    aarAnalysisImpl.change();
                }
                catch(Exception e)
                {
                    logger.error(this, "AARAnalysisImpl.change() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "AARAnalysis");
                    throw e;
                }
            }
        }
    }


    /*
     * Update an existing system route-pattern to removes the routes used by the RNX.
     * OSSI exception is thrown if the removal fails.
     */
    private void removeRoutePattern(Vector trunkgroupVector) throws Exception
    {
        RoutePatternInterface routePatternImpl = null;
        try
        {
            routePatternImpl = (RoutePatternInterface) sessMgr.getInterfaceFactory().createAdminInterface("RoutePattern");
        }
        catch(Exception e)
        {
            logger.error(this, "SessionManager.getInterfaceFactory().createAdminInterface(RoutePattern)");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "RoutePattern");
            throw e;
        }

        // Create the route-pattern number
        routePatternImpl.setNumber(Integer.parseInt(routePattern));

        // Get the route pattern
        try
        {
            // routePattern must parse as an int for setNumber above; otherwise
            // NumberFormatException propagates before anything is displayed.
            routePatternImpl.display();
        }
        catch(Exception e)
        {
            logger.error(this, "RoutePatternImpl.display() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "RoutePattern");
            throw e;
        }

        // Walk through up to 16 route pattern entries and find the entries associated
        // with rnx-routed calls.

        int index = 1;  // RoutePatternData starting index

        // At most 16 rows are examined, and the loop stops at the first row with no data.
        while(index <= MAX_ROUTE_PATTERN_ENTRIES)
        {
            RoutePatternData routePatternData;    // List Route Pattern data element
            try
            {
                routePatternData = routePatternImpl.getRoutePatternData(index);
            }
            catch(OssiNullPointerException e)
            {
                logger.info(this, "Caught Expected Exception - Parsing Route-Pattern Data");
                break;
            }

            Iterator trunkgroupVectorIterator = trunkgroupVector.iterator();
            // Look for a matching trunk group and remove the route pattern entry if exists
            while (trunkgroupVectorIterator.hasNext())
            {
                Integer trunkgroupNumber = (Integer) trunkgroupVectorIterator.next();
                // If we found a matching route
                if(routePatternData.getGrpNo().equals(trunkgroupNumber.toString()))
                {
                    // Every row whose group number equals one of the trunk groups is blanked in
                    // place. Rows for other groups are left untouched.
                    String groupNumber = "";            // Trunk Group Number
                    int frl = 0;                        // Facility Restriction Level (FRL)
                    String npa = "";                    // Numbering Plan Area (NPA)
                    String pfxMrk = "";                 // Prefix mark
                    int noDelDigits = 0;                // Number of digits to delete
                    String insertedDigits = "";

                    RoutePatternData tmpRoutePatternData = new RoutePatternData(groupNumber, frl, npa, pfxMrk, insertedDigits);
                    tmpRoutePatternData.setITC("rest");                     // Information transfer capability
                    tmpRoutePatternData.setLAR("none");                     // Route for Look Ahead Routing (LAR)
                    routePatternImpl.setRoutePatternData(index, tmpRoutePatternData);   // Update next Route-Pattern Data table element
                    break;
                }
            }
            ++index; // increment to next potential entry
        }

        try
        {
            routePatternImpl.change();
        }
        catch(Exception e)
        {
            logger.error(this, "RoutPatternImpl.change() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "RoutePattern");
            throw e;
        }
    }

    /*
     * Remove any route configuration associated with the PrivateRoutingDescription.
     * Caller is responsible for reporting any exceptions that occur.
     *
     * @param   progressWriter - reference to provide feedback to the user
     * @param   trunkgroupVector - trunk group vector(s) for endpoint routing configuration
     *
     * @exception Exception - if Uniform Dialplan, AAR Analysis, or Route Pattern configuration failed
     */
    public void removeRouteConfiguration(ProgressBase progressWriter, Vector trunkgroupVector) throws Exception
   {
       // Make sure some type of route is currently configured.
       if(!rnx.equals(""))
       {
           // Free up the extension ranges of this description so they
           // can be used by the new endpoint.
           Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();     // Existing extension range iterator
           // Nothing is removed while rnx is empty, which is its value from the constructor. The
           // ranges go back to the available pool before any system removal, so they stay
           // available even if a removal below throws.
           ExtensionRange tmpExtensionRange;        // Current vector entry
           while (extensionRangeVectorIterator.hasNext())
           {
               // Free up this endpoint's extension range(s)
               tmpExtensionRange = (ExtensionRange) extensionRangeVectorIterator.next(); // Get next extension range in vector
               addExtensionRangeToAvailable(tmpExtensionRange);
           }
           // Remove the Uniform Dialplan associated with the PrivateRoutingDescription
           try
           {
               // The removals run in the order uniform dialplan, AAR analysis, route pattern. A
               // failure stops the sequence and leaves the later parts in place.
               removeUniformDialplan();
           }
           catch(Exception e)
           {
               logger.error(this, "removeUniformDialplan() Failed");
               progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRouteConfigProgress.REMOVEUNIFORMDIALPLANFAIL"));
               progressWriter.sleep(2);

               // This is an unrecoverable data error - store "last error" and rethrow
               sessMgr.setLastError(25508);
               throw e;
           }

           // Remove the AAR Analysis entries associated with the PrivateRoutingDescription
           try
           {
               removeAARAnalysis();
           }
           catch(Exception e)
           {
               logger.error(this, "removeAARAnalysis() Failed");
               progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRouteConfigProgress.REMOVEAARANALYSISFAIL"));
               progressWriter.sleep(2);

               // This is an unrecoverable data error - store "last error" and rethrow
               sessMgr.setLastError(25510);
               // 25510 and 25509 are the same last-error codes that commit sets when the AAR
               // analysis and route pattern updates fail.
               throw e;
           }

           // Remove the Route Pattern entries associated with the PrivateRoutingDescription
           try
           {
               removeRoutePattern(trunkgroupVector);
           }
           catch(Exception e)
           {
               logger.error(this, "removeRoutePattern() Failed");
               progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRouteConfigProgress.REMOVEROUTEPATTERNFAIL"));
               progressWriter.sleep(2);

               // This is an unrecoverable data error - store "last error" and rethrow
               sessMgr.setLastError(25509);
               throw e;
           }
       }
   }

    /*
     * Return a string representation of the PrivateRoutingDescription
     */
    @Override
    public String toString()
    {
        String descriptionString = "\n\tPrivate Routing Description";
        descriptionString += "\n\t\tRNX:  " + rnx;
        descriptionString += "\n\t\tSend RNX:  " + sendRNX;
        descriptionString += "\n\t\tRoute-Pattern:  " + routePattern;

        // One line is appended per extension range, in vector order.
        Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();    // Get iterator for each extension range in the vector
        while (extensionRangeVectorIterator.hasNext())
        {
            ExtensionRange extensionRange =  (ExtensionRange) extensionRangeVectorIterator.next();
            descriptionString += "\n\t\tExtension Range(s):  " + extensionRange.toString();
        }
        return(descriptionString);
    }
}
