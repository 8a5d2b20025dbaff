package com.ibm.datatools.perf.repository.api.config.alerts.notification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Whom and how alerts of a kind are told of (mail, user exit).
 */
public class AlertNotificationInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	private String senderMailAddress;
	private String mailHeader;
	private final List<String> recipientMailAddresses = new ArrayList<String>();
	private boolean smtpAuthentication;
	private String smtpAuthenticationUserId;
	private String smtpPassword;
	private boolean userExitEnabled;

	public AlertNotificationInformation(String senderMailAddress) {
		this.senderMailAddress = senderMailAddress;
	}

	public String getSenderMailAddress() {
		return this.senderMailAddress;
	}

	public void setSenderMailAddress(String senderMailAddress) {
		this.senderMailAddress = senderMailAddress;
	}

	public String getMailHeader() {
		return this.mailHeader;
	}

	public void setMailHeader(String mailHeader) {
		this.mailHeader = mailHeader;
	}

	/** Adds a recipient; an address already listed is not added again. */
	public void addRecipientMailAddress(String mailAddress) {
		if (mailAddress != null && !this.recipientMailAddresses.contains(mailAddress)) {
			this.recipientMailAddresses.add(mailAddress);
		}
	}

	public void removeRecipientMailAddress(String mailAddress) {
		this.recipientMailAddresses.remove(mailAddress);
	}

	/** The recipients in the order they were added. */
	public Iterator<String> getRecipientMailAddressIterator() {
		return new ArrayList<String>(this.recipientMailAddresses).iterator();
	}

	/**
	 * Whether the mail server asks for a user ID and password; without authentication both are dropped.
	 */
	public void setSMTPAuthenticationInformation(boolean authentication, String userId, String password) {
		this.smtpAuthentication = authentication;
		this.smtpAuthenticationUserId = authentication ? userId : null;
		this.smtpPassword = authentication ? password : null;
	}

	public boolean isSMTPAuthenticationEnabled() {
		return this.smtpAuthentication;
	}

	public String getSMTPAuthenticationUserId() {
		return this.smtpAuthenticationUserId;
	}

	public String getSMTPPassword() {
		return this.smtpPassword;
	}

	/** Whether the user exit program of the notification settings is called on these alerts too. */
	public boolean isUserExitEnabled() {
		return this.userExitEnabled;
	}

	public void setUserExitEnabled(boolean userExitEnabled) {
		this.userExitEnabled = userExitEnabled;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AlertNotificationInformation)) {
			return false;
		}
		AlertNotificationInformation other = (AlertNotificationInformation) o;
		return same(this.senderMailAddress, other.senderMailAddress) && same(this.mailHeader, other.mailHeader)
				&& this.recipientMailAddresses.equals(other.recipientMailAddresses) && this.smtpAuthentication == other.smtpAuthentication
				&& same(this.smtpAuthenticationUserId, other.smtpAuthenticationUserId) && same(this.smtpPassword, other.smtpPassword)
				&& this.userExitEnabled == other.userExitEnabled;
	}

	@Override
	public int hashCode() {
		return (this.senderMailAddress == null ? 0 : this.senderMailAddress.hashCode()) * 31 + this.recipientMailAddresses.hashCode();
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
