/*
 * Turns the encryption-of-data-in-motion part of a CInfo into table rows: one row per connection
 * tunnel and one per parsed certificate, with connectionMetadata and certificateMetadata naming
 * the columns of each row in order. parse replaces all earlier results, and the getters return the
 * lists as stored, not copies. It also tracks which certificate expires first and how many days
 * remain.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.isaomodel2.CCertificate;
import com.ibm.datatools.aqt.isaomodel2.CCertificates;
import com.ibm.datatools.aqt.isaomodel2.CEncryptionInMotion;
import com.ibm.datatools.aqt.isaomodel2.CInfo;
import com.ibm.datatools.aqt.isaomodel2.CPeer;
import com.ibm.datatools.aqt.isaomodel2.CPeers;
import com.ibm.datatools.aqt.isaomodel2.CTunnel;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * An object that contains all the data about an accelerator's encryption of data in motion
 */
public class EncryptionDetails 
{
	/**
	 * Each row holds peer name, remote IP, local IP or a no-tunnel message, certificate name,
	 * tunnel start time, bytes in and bytes out, matching connectionMetadata.
	 */
	private ArrayList<Object[]> connections = new ArrayList<Object[]>();
	private ArrayList<Object[]> certificates = new ArrayList<Object[]>();
	/**
	 * Friendly name to certificate text; a later certificate with the same name overwrites the
	 * earlier one.
	 */
	private Map<String, String> certificateValues = new HashMap<String, String>();
	/**
	 * parse resets this to the largest Date, so the first certificate's end date always replaces
	 * it.
	 */
	Date smallestLifetime = new Date(System.currentTimeMillis() + 3650L*24L*360L*10000L);
	String nameOfCertificateThatExpiresFirst = "";

	public ArrayList<Object[]> getConnections ()
	{
		return this.connections;
	}
	
	public ArrayList<Object[]> getCertificates ()
	{
		return this.certificates;
	}
	
	public String getCertificate(String friendlyName)
	{
		return this.certificateValues.get(friendlyName);
	}
	
	public String getOldestCertificateName ()
	{
		return this.nameOfCertificateThatExpiresFirst;
	}
	
	public long getDaysUntilOldestCertificateExpires ()
	{
		// Integer division truncates toward zero: 36 hours left gives 1, and an expired
		// certificate gives zero or a negative count.
		return (this.smallestLifetime.getTime() - new Date().getTime())/(24*3600*1000);
	}
	
	/**
	 * Parse a CInfo and extract from it information about encryption of data in motion
	 */
	public synchronized void parse(CInfo cInfo)
	{
		// New collections rather than clear(), so lists handed out by earlier getter calls keep
		// their old contents.
		this.connections = new ArrayList<Object[]>();
		this.certificates = new ArrayList<Object[]>();		
		this.certificateValues = new HashMap<String, String>();
		this.smallestLifetime = new Date(Long.MAX_VALUE);
		this.nameOfCertificateThatExpiresFirst = "";

		// Missing encryption data leaves every result empty.
		if(cInfo==null || cInfo.getEncryptionInformation()==null || cInfo.getEncryptionInformation().getEncryptionOfDataInMotion()==null)
			return ;
		
		CEncryptionInMotion encryptionOfDataInMotion = cInfo.getEncryptionInformation().getEncryptionOfDataInMotion();
		CCertificates certificates = encryptionOfDataInMotion.getCertificates();
		CPeers peers = encryptionOfDataInMotion.getPeers();
		if(peers != null)
		{
			for (Iterator<CPeer> cPeers = peers.getPeer().iterator(); cPeers.hasNext();) 
			{
				CPeer cPeer = cPeers.next();
				// A peer without tunnels still gets one row, with nulls in the last three columns;
				// a peer with tunnels gets one row per tunnel.
				if(cPeer.getTunnel().isEmpty())
					this.connections.add(new Object[]{cPeer.getName(), cPeer.getRemoteIP(), DSEMessages.EncryptionDetails_Connnotunnel, cPeer.getCert(), null, null, null});
				else
				{
					for (Iterator<CTunnel> cTunnels = cPeer.getTunnel().iterator(); cTunnels.hasNext();) 
					{
						CTunnel cTunnel = cTunnels.next();
						this.connections.add(new Object[]{cPeer.getName(),cPeer.getRemoteIP(),cTunnel.getLocalIP(),cPeer.getCert(),cTunnel.getSince().toGregorianCalendar().getTime(),cTunnel.getInBytes(),cTunnel.getOutBytes()});
					}
				}
			}
		}
		if (certificates != null)
		{
			CertificateFactory cf;
			try {
				cf = CertificateFactory.getInstance("X.509");
				for (Iterator<CCertificate> cCerts = certificates.getCertificate().iterator(); cCerts.hasNext();) 
				{
					CCertificate cCert = cCerts.next();
					int firstCertIndex = cCert.getValue().indexOf("-----BEGIN CERTIFICATE-----");
					int lastCertIndex = cCert.getValue().indexOf("-----END CERTIFICATE-----");
					String certVal = null;
					// Text around the PEM block is cut off; if either marker is missing, the whole
					// value is kept as is.
					if((firstCertIndex == -1) || (lastCertIndex == -1))
						certVal = cCert.getValue();
					else
						certVal = cCert.getValue().substring(firstCertIndex, lastCertIndex + "-----END CERTIFICATE-----".length());			
					this.certificateValues.put(cCert.getFriendlyName(), certVal);
					
					InputStream in = new ByteArrayInputStream(certVal.getBytes());
					java.security.cert.Certificate cert = null;
					try {
						// Reads certificates until the stream is empty, keeping only the last one
						// read. After a parse error, cert still holds any certificate read before
						// it.
						while(in.available() > 0)
							cert = cf.generateCertificate(in);
					} 
					catch (Exception e1) {
						StatusManager.getManager().handle(new DwaStatus(4, "com.ibm.datatools.aqt.dse",
								NLS.bind(DSEMessages.EncryptionDetails_Certformaterror,cCert.getFriendlyName()),e1), 4);
					}
					// Entries that did not parse into an X.509 certificate get no row, though
					// their text stays in certificateValues.
					if(cert != null && cert instanceof java.security.cert.X509Certificate)
					{
						java.security.cert.X509Certificate cCert2 = (java.security.cert.X509Certificate)cert;
						Date startDate = cCert2.getNotBefore();
						Date endDate = cCert2.getNotAfter();
						// Only a strictly earlier end date wins, so on equal dates the first
						// certificate keeps the name.
						if(endDate.getTime()<this.smallestLifetime.getTime())
						{
							this.smallestLifetime = endDate;
							this.nameOfCertificateThatExpiresFirst = cCert.getFriendlyName();
						}
						String distinguishedName = cCert2.getSubjectDN().toString();
						Boolean createCertificates = false;
						boolean[] keyUsage = cCert2.getKeyUsage();
						// Index 5 of the X.509 key usage bits is keyCertSign; when the extension
						// is absent, getKeyUsage returns null and the flag stays false.
						if(keyUsage != null && keyUsage.length>=6)
							createCertificates = keyUsage[5];
						this.certificates.add(new Object[]{cCert.getFriendlyName(),startDate,endDate,(endDate.getTime()-System.currentTimeMillis())/86400L/1000L/* remaining days */,createCertificates,distinguishedName});
					}
				}
			} catch (CertificateException e) 
			{
				StatusManager.getManager().handle(new DwaStatus(4, "com.ibm.datatools.aqt.dse",
						e.getLocalizedMessage(),e), 4);
			}
		}
	}
	
	/**
	 * Column order and numeric flags match the certificate rows built in parse.
	 */
	public EncryptionAttribute[] certificateMetadata = 
		{
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Certname, false, 120),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Certvalidfrom, true, 0),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Certvalidto, true, 0),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Certvaliddays, true, 0),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Certtype, false, 0),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Certdn, false, 300),
		};

	public EncryptionAttribute[] connectionMetadata =
		{
			new EncryptionAttribute(DSEMessages.EncryptionDetails_ConnName, false, 120),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Connzip, false, 0),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_ConnLinuxip, false, 0),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_ConnCertName, false, 120),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Connlifetime, true, 0),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Conninbytes, true, 0),
			new EncryptionAttribute(DSEMessages.EncryptionDetails_Connoutbytes, true, 0)
		};
	
	/**
	 * Inner class, so each instance belongs to an enclosing EncryptionDetails.
	 */
	public class EncryptionAttribute
	{
		public String attributeName;
		public boolean isNumeric;
		public int width;
	
		public EncryptionAttribute(String attributeName, boolean isNumeric, int width)
		{
			this.attributeName = attributeName;
			this.isNumeric = isNumeric;
			this.width = width;
		}
	}
	
	public static final int MIN_CERTIFICATE_LIFETIME = 90;

}
