// Written for 612_ibm: the monitor agent's client information masks, in no part; from its callers MonitorAgentImpl
// (made from the masks a controller or the data source gives) and DataBeanFirstConnection (the masks it reports).
package com.ibm.pdq.cmx.internal.monitor;

/**
 * The masks of the client user, workstation, application name and accounting information: a field that has a mask is
 * reported as its mask, not its value (null: the field is reported as it is).
 */
public class ClientInfoMaskBean {

	public String clientUserMask_;
	public String clientWorkstationMask_;
	public String clientApplicationNameMask_;
	public String clientAccountingInformationMask_;

	public ClientInfoMaskBean(String clientUserMask, String clientWorkstationMask, String clientApplicationNameMask,
			String clientAccountingInformationMask) {
		clientUserMask_ = clientUserMask;
		clientWorkstationMask_ = clientWorkstationMask;
		clientApplicationNameMask_ = clientApplicationNameMask;
		clientAccountingInformationMask_ = clientAccountingInformationMask;
	}

	private static String mask(String value, String mask) {
		return mask == null || value == null ? value : mask;
	}

	/** Masks the fields in place: user, workstation, application name, accounting information. */
	public void maskClientInfoString(String[] clientInfo) {
		String[] masks = { clientUserMask_, clientWorkstationMask_, clientApplicationNameMask_, clientAccountingInformationMask_ };
		for (int i = 0; i < clientInfo.length && i < masks.length; i++)
			clientInfo[i] = mask(clientInfo[i], masks[i]);
	}

	public String maskClientUser(String user) {
		return mask(user, clientUserMask_);
	}

	public String maskClientWorkstation(String workstation) {
		return mask(workstation, clientWorkstationMask_);
	}

	public String maskClientApplicationInformation(String appName) {
		return mask(appName, clientApplicationNameMask_);
	}

	public String maskClientAccountingInformation(String accountingInfo) {
		return mask(accountingInfo, clientAccountingInformationMask_);
	}
}
