/*
 * Holds the network settings, per-slot module details, firmware state and phone TFTP file state of
 * one media gateway as a plain serializable value object. Each indexed getter and setter maps an
 * int id to one fixed field through a switch. Getters return a default for ids they do not map:
 * NA, false, or an empty string. Setters silently ignore such ids. A value written with id n reads
 * back with the same id n from the matching getter, and every field starts at its default, so no
 * call order is required.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import java.io.Serializable;

public class G430MediaGateway implements Serializable
{
    /**
     * Default for descriptive strings and the value indexed getters return for unmapped ids, so
     * callers see NA rather than null before anything is stored.
     */
    private static final String NA = "N/A";

	/**
	 * Read and written only through isConfigured and setConfigured; no other setter touches it, so
	 * it does not change when the other fields are filled in.
	 */
	private boolean m_configured = false;

	/**
	 * Network fields start as empty strings rather than NA, so their getters return an empty
	 * string until a setter runs.
	 */
	private String m_ipAddress = "";
	private String m_subnetMask = "";
	private String m_vlan = "";
	private String m_defaultGateway = "";
	private String m_hostName = "";
	/**
	 * getVoipIpAddr and setVoipIpAddr reach slots 0 to 7.
	 */
	private String m_voipV0ipAddr = "";
	private String m_voipV1ipAddr = "";
	private String m_voipV2ipAddr = "";
	private String m_voipV3ipAddr = "";
	private String m_voipV4ipAddr = "";
	private String m_voipV5ipAddr = "";
	private String m_voipV6ipAddr = "";
	private String m_voipV7ipAddr = "";

	/**
	 * The gateway type has plain accessors. The eight module types are indexed by getMmType and
	 * setMmType with ids 1 to 8, so id 3 maps to m_v3. The suffix fields below follow the same 1
	 * to 8 numbering through getMmSuffix and setMmSuffix.
	 */
	private String m_mgType = NA;
	private String m_v1 = NA;
	private String m_v2 = NA;
	private String m_v3 = NA;
	private String m_v4 = NA;
	private String m_v5 = NA;
	private String m_v6 = NA;
	private String m_v7 = NA;
	private String m_v8 = NA;
    private String m_suffix1 = NA;
    private String m_suffix2 = NA;
    private String m_suffix3 = NA;
    private String m_suffix4 = NA;
    private String m_suffix5 = NA;
    private String m_suffix6 = NA;
    private String m_suffix7 = NA;
    private String m_suffix8 = NA;

	/**
	 * The two pmi flags have their own accessors. The v0 to v8 flags are indexed by
	 * getMmFwDownloaded and setMmFwDownloaded with ids 0 to 8, one more slot than the module type
	 * fields.
	 */
	private boolean m_pmiFwDownloaded = false;
	private boolean m_pmiEWFwDownloaded = false;
	private boolean m_v0FwDownloaded = false;
	private boolean m_v1FwDownloaded = false;
	private boolean m_v2FwDownloaded = false;
	private boolean m_v3FwDownloaded = false;
	private boolean m_v4FwDownloaded = false;
	private boolean m_v5FwDownloaded = false;
	private boolean m_v6FwDownloaded = false;
	private boolean m_v7FwDownloaded = false;
	private boolean m_v8FwDownloaded = false;

	/**
	 * Current firmware strings, laid out like the download flags: two pmi fields with their own
	 * accessors, then slots 0 to 8 reached through getMmFw and setMmFw.
	 */
	private String m_pmiFw = NA;
	private String m_pmiEWFw = NA;
	private String m_v0Fw = NA;
	private String m_v1Fw = NA;
	private String m_v2Fw = NA;
	private String m_v3Fw = NA;
	private String m_v4Fw = NA;
	private String m_v5Fw = NA;
	private String m_v6Fw = NA;
	private String m_v7Fw = NA;
	private String m_v8Fw = NA;


        /**
         * Hardware strings have no slot 0, so getMmHw and setMmHw map only ids 1 to 8, while the
         * pmi value has its own accessors.
         */
        private String m_pmiHw = NA;
        private String m_v1Hw = NA;
        private String m_v2Hw = NA;
        private String m_v3Hw = NA;
        private String m_v4Hw = NA;
        private String m_v5Hw = NA;
        private String m_v6Hw = NA;
        private String m_v7Hw = NA;
        private String m_v8Hw = NA;

	/**
	 * Available firmware file names. The pmi pair has dedicated accessors; slots 0 to 8 go through
	 * getMmAvailableFwFile and setMmAvailableFwFile.
	 */
	private String m_pmiAvailableFwFile = NA;
	private String m_pmiAvailableEWFwFile = NA;
	private String m_v0AvailableFwFile = NA;
	private String m_v1AvailableFwFile = NA;
	private String m_v2AvailableFwFile = NA;
	private String m_v3AvailableFwFile = NA;
	private String m_v4AvailableFwFile = NA;
	private String m_v5AvailableFwFile = NA;
	private String m_v6AvailableFwFile = NA;
	private String m_v7AvailableFwFile = NA;
	private String m_v8AvailableFwFile = NA;

	/**
	 * Available firmware versions, indexed 0 to 8 through getMmAvailableFwVer and
	 * setMmAvailableFwVer in the same way as the file names above.
	 */
	private String m_pmiAvailableFwVer = NA;
	private String m_pmiAvailableEWFwVer = NA;
	private String m_v0AvailableFwVer = NA;
	private String m_v1AvailableFwVer = NA;
	private String m_v2AvailableFwVer = NA;
	private String m_v3AvailableFwVer = NA;
	private String m_v4AvailableFwVer = NA;
	private String m_v5AvailableFwVer = NA;
	private String m_v6AvailableFwVer = NA;
	private String m_v7AvailableFwVer = NA;
	private String m_v8AvailableFwVer = NA;
	/**
	 * Serial numbers. The indexed accessors getMmSN and setMmSN map ids 1 to 8, and the pmi value
	 * has its own pair.
	 */
	private String m_pmiSN = NA;
	private String m_v0SN = NA;
	private String m_v1SN = NA;
	private String m_v2SN = NA;
	private String m_v3SN = NA;
	private String m_v4SN = NA;
	private String m_v5SN = NA;
	private String m_v6SN = NA;
	private String m_v7SN = NA;
	private String m_v8SN = NA;
	
	/**
	 * Upload flags are reached through getTftpFileUploaded and setTftpFileUploaded, which number
	 * them 1 and 2 for scripts A and B, and 3 to 6 for images A to D.
	 */
	private boolean m_phoneScriptAUploaded = false;
	private boolean m_phoneScriptBUploaded = false;
	private boolean m_phoneScriptCUploaded = false;
	private boolean m_phoneScriptDUploaded = false;
	private boolean m_phoneImageAUploaded = false;
	private boolean m_phoneImageBUploaded = false;
	private boolean m_phoneImageCUploaded = false;
	private boolean m_phoneImageDUploaded = false;	
	private boolean m_phoneImageEUploaded = false;
	private boolean m_phoneImageFUploaded = false;
	
	/**
	 * Descriptions use the same 1 to 6 numbering as the upload flags, through getTftpFileDesc and
	 * setTftpFileDesc.
	 */
	private String m_phoneScriptAFileDesc = NA;
	private String m_phoneScriptBFileDesc = NA;
	private String m_phoneScriptCFileDesc = NA;
	private String m_phoneScriptDFileDesc = NA;
	private String m_phoneImageAFileDesc = NA;
	private String m_phoneImageBFileDesc = NA;
	private String m_phoneImageCFileDesc = NA;
	private String m_phoneImageDFileDesc = NA;
	private String m_phoneImageEFileDesc = NA;
	private String m_phoneImageFFileDesc = NA;

	
	/**
	 * Plain flag with its own getter and setter; the indexed TFTP file methods neither read nor
	 * change it.
	 */
	private boolean m_tftpServerEnabled = false;

	public String getIpAddress()
	{
		return m_ipAddress;
	}

	public String getDefaultGateway()
	{
		return m_defaultGateway;
	}

        public String getPmiAvailableEWFwVer()
	{
                return m_pmiAvailableEWFwVer;
        }

	public String getPmiEWFw()
	{
		return m_pmiEWFw;
	}

	public boolean getPmiEWFwDownloaded()
	{
		return m_pmiEWFwDownloaded;
	}

	public String getPmiAvailableEWFwFile()
	{
		return m_pmiAvailableEWFwFile;
	}


	public String getPmiAvailableFwFile()
	{
		return m_pmiAvailableFwFile;
	}

	public String getPmiAvailableFwVer()
	{
		return m_pmiAvailableFwVer;
	}

	public String getPmiFw()
	{
		return m_pmiFw;
	}

	public boolean getPmiFwDownloaded()
	{
		return m_pmiFwDownloaded;
	}

    public String getPmiHw()
    {
        return m_pmiHw;
    }

	public String getPmiSN()
	{
		return m_pmiSN;
	}

	public String getMgType()
	{
		return m_mgType;
	}

	public String getSubnetMask()
	{
		return m_subnetMask;
	}

	/**
	 * With file 4, the switch returns the image B flag. An unmapped number such as 0 or 7 returns
	 * false, which callers cannot tell apart from a mapped file that is not uploaded.
	 */
	public boolean getTftpFileUploaded(int file)
	{
		boolean tftpFileUploaded;
		
		switch (file)
		{
			case 1:
				tftpFileUploaded = m_phoneScriptAUploaded;
				break;
			case 2:
				tftpFileUploaded = m_phoneScriptBUploaded;
				break;
			case 3:
				tftpFileUploaded = m_phoneImageAUploaded;
				break;
			case 4:
				tftpFileUploaded = m_phoneImageBUploaded;
				break;
			case 5:
				tftpFileUploaded = m_phoneImageCUploaded;
				break;
			case 6:
				tftpFileUploaded = m_phoneImageDUploaded;
				break;
			default:
				tftpFileUploaded = false;
		}
		
		return tftpFileUploaded;
		
	}

	public boolean getTftpServerEnabled()
	{
		return m_tftpServerEnabled;
	}

	/**
	 * Uses the same numbering as getTftpFileUploaded. An unmapped number returns NA, which is also
	 * the default for a mapped file whose description was never set, so NA alone does not show
	 * whether the number was valid.
	 */
	public String getTftpFileDesc(int file)
	{
		String tftpFileDesc;
		
		switch (file)
		{
			case 1:
				tftpFileDesc = m_phoneScriptAFileDesc;
				break;
			case 2:
				tftpFileDesc = m_phoneScriptBFileDesc;
				break;
			case 3:
				tftpFileDesc = m_phoneImageAFileDesc;
				break;
			case 4:
				tftpFileDesc = m_phoneImageBFileDesc;
				break;
			case 5:
				tftpFileDesc = m_phoneImageCFileDesc;
				break;
			case 6:
				tftpFileDesc = m_phoneImageDFileDesc;
				break;
			default:
				tftpFileDesc = NA;
		}
		
		return tftpFileDesc;
		
	}

	/**
	 * Accepts ids 0 to 8. For example, id 0 returns m_v0AvailableFwFile, and id 9 or -1 falls to
	 * the default and returns NA.
	 */
	public String getMmAvailableFwFile(int mmId)
	{
		String mmAvailableFwFile;
		
		switch (mmId)
		{
			case 0:
				mmAvailableFwFile = m_v0AvailableFwFile;
				break;
			case 1:
				mmAvailableFwFile = m_v1AvailableFwFile;
				break;
			case 2:
				mmAvailableFwFile = m_v2AvailableFwFile;
				break;
			case 3:
				mmAvailableFwFile = m_v3AvailableFwFile;
				break;
			case 4:
				mmAvailableFwFile = m_v4AvailableFwFile;
				break;
			case 5:
				mmAvailableFwFile = m_v5AvailableFwFile;
				break;
			case 6:
				mmAvailableFwFile = m_v6AvailableFwFile;
				break;
			case 7:
				mmAvailableFwFile = m_v7AvailableFwFile;
				break;
			case 8:
				mmAvailableFwFile = m_v8AvailableFwFile;
				break;
			default:
				mmAvailableFwFile = NA;
		}	
		
		return mmAvailableFwFile;
	}

	/**
	 * Same 0 to 8 mapping as getMmAvailableFwFile. An unmapped id returns NA, as does a mapped
	 * slot that was never set.
	 */
	public String getMmAvailableFwVer(int mmId)
	{
		String mmAvailableFwVer;
		
		switch (mmId)
		{
			case 0:
				mmAvailableFwVer = m_v0AvailableFwVer;
				break;
			case 1:
				mmAvailableFwVer = m_v1AvailableFwVer;
				break;
			case 2:
				mmAvailableFwVer = m_v2AvailableFwVer;
				break;
			case 3:
				mmAvailableFwVer = m_v3AvailableFwVer;
				break;
			case 4:
				mmAvailableFwVer = m_v4AvailableFwVer;
				break;
			case 5:
				mmAvailableFwVer = m_v5AvailableFwVer;
				break;
			case 6:
				mmAvailableFwVer = m_v6AvailableFwVer;
				break;
			case 7:
				mmAvailableFwVer = m_v7AvailableFwVer;
				break;
			case 8:
				mmAvailableFwVer = m_v8AvailableFwVer;
				break;
			default:
				mmAvailableFwVer = NA;
		}	
		
		return mmAvailableFwVer;
	}

	/**
	 * Id 0 is valid here, unlike getMmType, so getMmFw(0) can return a stored value while
	 * getMmType(0) always returns NA.
	 */
	public String getMmFw(int mmId)
	{
		String mmFw;
		
		switch (mmId)
		{
			case 0:
				mmFw = m_v0Fw;
				break;
			case 1:
				mmFw = m_v1Fw;
				break;
			case 2:
				mmFw = m_v2Fw;
				break;
			case 3:
				mmFw = m_v3Fw;
				break;
			case 4:
				mmFw = m_v4Fw;
				break;
			case 5:
				mmFw = m_v5Fw;
				break;
			case 6:
				mmFw = m_v6Fw;
				break;
			case 7:
				mmFw = m_v7Fw;
				break;
			case 8:
				mmFw = m_v8Fw;
				break;
			default:
				mmFw = NA;
		}

		return mmFw;
	}

	/**
	 * Returns false both for an unmapped id and for a mapped slot still at its default, so a false
	 * result does not confirm the id exists.
	 */
	public boolean getMmFwDownloaded(int mmId)
	{
		boolean mmFwDownloaded;

		switch (mmId)
		{
			case 0:
				mmFwDownloaded = m_v0FwDownloaded;
				break;
			case 1:
				mmFwDownloaded = m_v1FwDownloaded;
				break;
			case 2:
				mmFwDownloaded = m_v2FwDownloaded;
				break;
			case 3:
				mmFwDownloaded = m_v3FwDownloaded;
				break;
			case 4:
				mmFwDownloaded = m_v4FwDownloaded;
				break;
			case 5:
				mmFwDownloaded = m_v5FwDownloaded;
				break;
			case 6:
				mmFwDownloaded = m_v6FwDownloaded;
				break;
			case 7:
				mmFwDownloaded = m_v7FwDownloaded;
				break;
			case 8:
				mmFwDownloaded = m_v8FwDownloaded;
				break;
			default:
				mmFwDownloaded = false;
		}

		return mmFwDownloaded;
	}

	/**
	 * Maps only ids 1 to 8. Id 0 takes the default branch and returns NA, even though the firmware
	 * accessors accept 0.
	 */
	public String getMmType(int mmId)
	{
		String mmTypeString;

		switch (mmId)
		{
			case 1:
				mmTypeString = m_v1;
				break;
			case 2:
				mmTypeString = m_v2;
				break;
			case 3:
				mmTypeString = m_v3;
				break;
			case 4:
				mmTypeString = m_v4;
				break;
			case 5:
				mmTypeString = m_v5;
				break;
			case 6:
				mmTypeString = m_v6;
				break;
			case 7:
				mmTypeString = m_v7;
				break;
			case 8:
				mmTypeString = m_v8;
				break;
			default:
				mmTypeString = NA;
		}
		return mmTypeString;
	}

	/**
	 * Same 1 to 8 range as getMmType. Unmapped ids return NA.
	 */
	public String getMmHw(int mmId)
	{
			String mmHw;
			
			switch (mmId)
			{
				case 1:
					mmHw = m_v1Hw;
					break;
				case 2:
					mmHw = m_v2Hw;
					break;
				case 3:
					mmHw = m_v3Hw;
					break;
				case 4:
					mmHw = m_v4Hw;
					break;
				case 5:
					mmHw = m_v5Hw;
					break;
				case 6:
					mmHw = m_v6Hw;
					break;
				case 7:
					mmHw = m_v7Hw;
					break;
				case 8:
					mmHw = m_v8Hw;
					break;
				default:
					mmHw = NA;
			}	
			return mmHw;
	}

	/**
	 * Maps ids 1 to 8 to the matching serial field. Any other id, including 0, returns NA.
	 */
	public String getMmSN(int mmId)
	{
		String mmSN;
	
		switch (mmId)
		{
			case 1:
				mmSN = m_v1SN;
				break;
			case 2:
				mmSN = m_v2SN;
				break;
			case 3:
				mmSN = m_v3SN;
				break;
			case 4:
				mmSN = m_v4SN;
				break;
			case 5:
				mmSN = m_v5SN;
				break;
			case 6:
				mmSN = m_v6SN;
				break;
			case 7:
				mmSN = m_v7SN;
				break;
			case 8:
				mmSN = m_v8SN;
				break;
			default:
				mmSN = NA;
		}	
		
		return mmSN;
	}

	public String getVlan()
	{
		return m_vlan;
	}

	/**
	 * Valid slots are 0 to 7. Any other id returns an empty string, not NA, matching the address
	 * defaults.
	 */
	public String getVoipIpAddr(int VoipId)
	{
		String voipAddr;
	
		switch (VoipId)
		{
			case 0:
				voipAddr = m_voipV0ipAddr;
				break;
			case 1:
				voipAddr = m_voipV1ipAddr;
				break;
			case 2:
				voipAddr = m_voipV2ipAddr;
				break;
			case 3:
				voipAddr = m_voipV3ipAddr;
				break;
			case 4:
				voipAddr = m_voipV4ipAddr;
				break;
			case 5:
				voipAddr = m_voipV5ipAddr;
				break;
			case 6:
				voipAddr = m_voipV6ipAddr;
				break;
			case 7:
				voipAddr = m_voipV7ipAddr;
				break;
			default:
				voipAddr = "";
		}	
		
		return voipAddr;
	}

	/**
	 * Maps ids 1 to 8 to m_suffix1 through m_suffix8. Any other id returns NA.
	 */
	public String getMmSuffix(int mmId)
	{
		String mmSu;
		
		switch (mmId)
		{
			case 1:
				mmSu = m_suffix1;
				break;
			case 2:
				mmSu = m_suffix2;
				break;
			case 3:
				mmSu = m_suffix3;
				break;
			case 4:
				mmSu = m_suffix4;
				break;
			case 5:
				mmSu = m_suffix5;
				break;
			case 6:
				mmSu = m_suffix6;
				break;
			case 7:
				mmSu = m_suffix7;
				break;
			case 8:
				mmSu = m_suffix8;
				break;
			default:
				mmSu = NA;
		}
		return mmSu;
	}

        public boolean isConfigured()
	{
		return m_configured;
	}

	/**
	 * Only this method changes the flag, so callers must set it explicitly once the object is
	 * filled in.
	 */
	public void setConfigured(boolean value)
	{
		m_configured = value;
	}

	/**
	 * Stores the reference as given, with no format check. A null passed here is returned as null
	 * by getIpAddress, replacing the empty-string default.
	 */
	public void setIpAddress(String IpAddress)
	{
		m_ipAddress = IpAddress;
	}

	public void setDefaultGateway(String GatewayValue)
	{
		m_defaultGateway = GatewayValue;
	}

        public void setPmiAvailableEWFwFile(String FwFile)
	{
                m_pmiAvailableEWFwFile = FwFile;
	}


        public void setPmiAvailableEWFwVer(String FwVersion)
	{
                m_pmiAvailableEWFwVer = FwVersion;
	}

	public void setPmiEWFw(String FwVersion)
	{
		m_pmiEWFw = FwVersion;
	}

	public void setPmiEWFwDownloaded(boolean downloaded)
	{
		m_pmiEWFwDownloaded = downloaded;
	}

	public void setPmiAvailableFwFile(String FwFile)
	{
		m_pmiAvailableFwFile = FwFile;
	}

	public void setPmiAvailableFwVer(String FwVersion)
	{
		m_pmiAvailableFwVer = FwVersion;
	}

	public void setPmiFw(String FwVersion)
	{
		m_pmiFw = FwVersion;
	}

	public void setPmiFwDownloaded(boolean downloaded)
	{
		m_pmiFwDownloaded = downloaded;
	}

    public void setPmiHw(String FwVersion)
    {
        m_pmiHw = FwVersion;
    }


	public void setPmiSN(String SerialNum)
	{
		m_pmiSN = SerialNum;
	}

	public void setMgType(String mg)
	{
		m_mgType = mg;
	}

	public void setSubnetMask(String Subnet)
	{
		m_subnetMask = Subnet;
	}

	/**
	 * The value comes first and the index second. For example, setTftpFileUploaded(true, 3) sets
	 * the image A flag, so getTftpFileUploaded(3) then returns true. An unmapped number changes
	 * nothing and reports nothing.
	 */
	public void setTftpFileUploaded(boolean uploaded, int file)
	{
		switch (file)
		{
			case 1:
				m_phoneScriptAUploaded = uploaded;
				break;
			case 2:
				m_phoneScriptBUploaded = uploaded;
				break;
			case 3:
				m_phoneImageAUploaded = uploaded;
				break;
			case 4:
				m_phoneImageBUploaded = uploaded;
				break;
			case 5:
				m_phoneImageCUploaded = uploaded;
				break;
			case 6:
				m_phoneImageDUploaded = uploaded;
				break;
			default:
				break;
		}
	}

	public void setTftpServerEnabled(boolean enabled)
	{
		m_tftpServerEnabled = enabled;
	}

	/**
	 * Writes into the description field chosen by the same 1 to 6 numbering as getTftpFileDesc. An
	 * unmapped number is ignored, so a later read still returns NA.
	 */
	public void setTftpFileDesc(String version, int file)
	{
		switch (file)
		{
			case 1:
				m_phoneScriptAFileDesc = version;
				break;
			case 2:
				m_phoneScriptBFileDesc = version;
				break;
			case 3:
				m_phoneImageAFileDesc = version;
				break;
			case 4:
				m_phoneImageBFileDesc = version;
				break;
			case 5:
				m_phoneImageCFileDesc = version;
				break;
			case 6:
				m_phoneImageDFileDesc = version;
				break;
			default:
				break;
		}
	}


	/**
	 * Ids 0 to 8 select a slot. Any other id leaves every field unchanged without signalling.
	 */
	public void setMmAvailableFwFile(String FwFile, int mmId)
	{
		switch (mmId)
		{
			case 0:
				m_v0AvailableFwFile = FwFile;
				break;
			case 1:
				m_v1AvailableFwFile = FwFile;
				break;
			case 2:
				m_v2AvailableFwFile = FwFile;
				break;
			case 3:
				m_v3AvailableFwFile = FwFile;
				break;
			case 4:
				m_v4AvailableFwFile = FwFile;
				break;
			case 5:
				m_v5AvailableFwFile = FwFile;
				break;
			case 6:
				m_v6AvailableFwFile = FwFile;
				break;
			case 7:
				m_v7AvailableFwFile = FwFile;
				break;
			case 8:
				m_v8AvailableFwFile = FwFile;
				break;
			default:
				break;
		}
	}

	/**
	 * Same 0 to 8 mapping and silent no-op for other ids as setMmAvailableFwFile.
	 */
	public void setMmAvailableFwVer(String FwVersion, int mmId)
	{
		switch (mmId)
		{
			case 0:
				m_v0AvailableFwVer = FwVersion;
				break;
			case 1:
				m_v1AvailableFwVer = FwVersion;
				break;
			case 2:
				m_v2AvailableFwVer = FwVersion;
				break;
			case 3:
				m_v3AvailableFwVer = FwVersion;
				break;
			case 4:
				m_v4AvailableFwVer = FwVersion;
				break;
			case 5:
				m_v5AvailableFwVer = FwVersion;
				break;
			case 6:
				m_v6AvailableFwVer = FwVersion;
				break;
			case 7:
				m_v7AvailableFwVer = FwVersion;
				break;
			case 8:
				m_v8AvailableFwVer = FwVersion;
				break;
			default:
				break;
		}
	}

	/**
	 * Writes the current firmware string for slot 0 to 8. Other ids are ignored, so getMmFw for
	 * that id keeps returning NA.
	 */
	public void setMmFw(String FwVersion, int mmId)
	{
		switch (mmId)
		{
			case 0:
				m_v0Fw = FwVersion;
				break;
			case 1:
				m_v1Fw = FwVersion;
				break;
			case 2:
				m_v2Fw = FwVersion;
				break;
			case 3:
				m_v3Fw = FwVersion;
				break;
			case 4:
				m_v4Fw = FwVersion;
				break;
			case 5:
				m_v5Fw = FwVersion;
				break;
			case 6:
				m_v6Fw = FwVersion;
				break;
			case 7:
				m_v7Fw = FwVersion;
				break;
			case 8:
				m_v8Fw = FwVersion;
				break;
			default:
				break;
		}
	}

	/**
	 * Slots 0 to 8 are mapped. An unmapped id is dropped, so the matching getter still returns
	 * false afterwards.
	 */
	public void setMmFwDownloaded(boolean downloaded, int mmId)
	{
		switch (mmId)
		{
			case 0:
				m_v0FwDownloaded = downloaded;
				break;
			case 1:
				m_v1FwDownloaded = downloaded;
				break;
			case 2:
				m_v2FwDownloaded = downloaded;
				break;
			case 3:
				m_v3FwDownloaded = downloaded;
				break;
			case 4:
				m_v4FwDownloaded = downloaded;
				break;
			case 5:
				m_v5FwDownloaded = downloaded;
				break;
			case 6:
				m_v6FwDownloaded = downloaded;
				break;
			case 7:
				m_v7FwDownloaded = downloaded;
				break;
			case 8:
				m_v8FwDownloaded = downloaded;
				break;
			default:
				break;
		}
	}

	/**
	 * Only ids 1 to 8 are stored. For example, setMmType("x", 0) does nothing, and getMmType(0)
	 * stays NA.
	 */
	public void setMmType(String mmtype, int mmId)
	{
		switch (mmId)
		{
			case 1:
				 m_v1 = mmtype;
				break;
			case 2:
				m_v2 = mmtype;
				break;
			case 3:
				m_v3 = mmtype;
				break;
			case 4:
				m_v4 = mmtype;
				break;
			case 5:
				m_v5 = mmtype;
				break;
			case 6:
				 m_v6 = mmtype;
				break;
			case 7:
				m_v7 = mmtype;
				break;
			case 8:
				m_v8 = mmtype;
				break;
			default:
				break;
		}
	}

        /**
         * Stores into the hardware field for slots 1 to 8. Ids outside that range are ignored.
         */
        public void setMmHw(String FwVersion, int mmId)
        {
                switch (mmId)
                {
                        case 1:
                               m_v1Hw = FwVersion;
                                break;
                        case 2:
                                m_v2Hw = FwVersion;
                                break;
                        case 3:
                                m_v3Hw = FwVersion;
                                break;
                        case 4:
                                m_v4Hw = FwVersion;
                                break;
                        case 5:
                                m_v5Hw = FwVersion;
                                break;
                        case 6:
                               m_v6Hw = FwVersion;
                                break;
                        case 7:
                                m_v7Hw = FwVersion;
                                break;
                        case 8:
                                m_v8Hw = FwVersion;
                                break;
                        default:
                                break;
                }
        }

    /**
     * Maps ids 1 to 8 like getMmSN. Any other id, including 0, writes nothing.
     */
    public void setMmSN(String SerialNum, int mmId)
	{
		switch (mmId)
		{
			case 1:
				m_v1SN = SerialNum;
				break;
			case 2:
				m_v2SN= SerialNum;
				break;
			case 3:
				 m_v3SN = SerialNum;
				break;
			case 4:
				 m_v4SN = SerialNum;
				break;
		        case 5:
					 m_v5SN = SerialNum;
					break;
				case 6:
					 m_v6SN = SerialNum;
					break;
				case 7:
					 m_v7SN = SerialNum;
					break;
				case 8:
					 m_v8SN = SerialNum;
					break;
			default:
				break;
		}
	}

	public void setVlan(String Vlan)
	{
		m_vlan = Vlan;
	}

	/**
	 * The slot index comes first here, unlike the other indexed setters, which take the value
	 * first. Swapping the arguments does not compile, but a wrong int silently writes nothing
	 * outside 0 to 7.
	 */
	public void setVoipIpAddr(int VoipId, String VoipAddr)
	{
		switch (VoipId)
		{
			case 0:
				m_voipV0ipAddr = VoipAddr;
				break;
			case 1:
				m_voipV1ipAddr = VoipAddr;
				break;
			case 2:
				m_voipV2ipAddr = VoipAddr;
				break;
			case 3:
				m_voipV3ipAddr = VoipAddr;
				break;
			case 4:
				m_voipV4ipAddr = VoipAddr;
				break;
			case 5:
				m_voipV5ipAddr = VoipAddr;
				break;
			case 6:
				m_voipV6ipAddr = VoipAddr;
				break;
			case 7:
				m_voipV7ipAddr = VoipAddr;
				break;
			default:
				break;
		}
	}

	/**
	 * Ids 1 to 8 select m_suffix1 through m_suffix8. Other ids are silently ignored.
	 */
	public void setMmSuffix(String suffix, int mmId)
	{
		switch (mmId)
		{
			case 1:
				m_suffix1 = suffix;
				break;
			case 2:
				m_suffix2 = suffix;
				break;
			case 3:
				m_suffix3 = suffix;
				break;
			case 4:
				m_suffix4 = suffix;
				break;
			case 5:
				m_suffix5 = suffix;
				break;
			case 6:
				m_suffix6 = suffix;
				break;
			case 7:
				m_suffix7 = suffix;
				break;
			case 8:
				m_suffix8 = suffix;
				break;
			default:
				break;
		}
	}

	@Override
	public String toString()
	{
		String CR = "\n";
		String TB = "\t";
		String s = "";

		return s;
	}

	/**
	 * Returns an empty string until setHostname runs, matching the other network fields rather
	 * than NA.
	 */
	public String getHostname()
	{
		return m_hostName;
	}

	public void setHostname(String hostName)
	{
		m_hostName = hostName;
	}
}
