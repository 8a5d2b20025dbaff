package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.IInfoFieldMask;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IExtendedInsightProfile;

import java.io.Serializable;

/**
 * This profile collects the extended insight data for DB2 at different levels as defined in this class. <br />
 * 
 * It holds the masks for the client's accounting, application, hostname and user details, the logical lookup settings,
 * the event monitor settings and the data collection switches.
 * 
 */
public class ExtendedInsightProfile extends AbstractMonitoringProfile implements IExtendedInsightProfile, Serializable
{
	private static final long serialVersionUID = -6353960630679185981L;
	
	private final static String COPYRIGHT = new String("Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	        	"5724-Y94\n" + //$NON-NLS-1$
	        	" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
	        	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	            "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	            "IBM Corp."); //$NON-NLS-1$
	
	/**
	 * The default 0 is returned as-is; only -1 makes the getter throw.
	 */
	private int cmxMonitorPortNumber = 0;
	/**
	 * Only setTxtEvmonPctDeactivate sets this flag; every other setter, including stmtMet and the
	 * masks, leaves it unchanged.
	 */
	private boolean isRestartRequired = false;
	
	private boolean useLogicalNameOnly = false;
	/**
	 * These fields stay null until set, and their getters return null rather than a default.
	 */
	private String logicalLookupName = null;
	
	private Integer txtEvmonPctDeactivate = null;
	private String txtEvmonTablespace = null;
	
	private boolean isStatementDataCollectionEnabled = false;
	private boolean isTransactionDataCollectionEnabled = false;

	private Integer stmtMetPctDeactivate = null;
	private String stmtMetTablespace = null;
	
	private IInfoFieldMask clientAccountingInformationMask = null;
	private IInfoFieldMask clientApplicationNameMask = null;
	private IInfoFieldMask clientHostNameMask = null;
	private IInfoFieldMask clientUserMask = null;
	
	private boolean collectClientData = false;
	/**
	 * This switch is stored independently of the masks; the getters create masks whether or not
	 * masking is enabled.
	 */
	private boolean useClientInfoFieldMasking = false;
	/**
	 * @param fc IMonitoringFeature configuration object
	 */
	public ExtendedInsightProfile(IMonitoringFeatureConfiguration fc){
		super(fc);
	}
	
	/**
	 * Creates a new instance of {@link IInfoFieldMask} with its default settings.
	 * 
	 * @return a new instance of {@link IInfoFieldMask}
	 */
	@Override
	public IInfoFieldMask createNewMask(){
		// Each call builds a separate mask, so the four client masks never share an instance.
		return new InfoFieldMask();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoFieldMask getClientAccountingInformationMask() {
		// A getter never returns null: a missing mask is created and kept, even after a setter
		// stored null.
		if(clientAccountingInformationMask==null){
			clientAccountingInformationMask = createNewMask();
		}
		return clientAccountingInformationMask;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoFieldMask getClientApplicationNameMask() {
		if(clientApplicationNameMask==null){
			clientApplicationNameMask = createNewMask();
		}
		return clientApplicationNameMask;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoFieldMask getClientHostNameMask() {
		if(clientHostNameMask==null){
			clientHostNameMask = createNewMask();
		}
		return clientHostNameMask;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoFieldMask getClientUserMask() {
		if(clientUserMask==null){
			clientUserMask = createNewMask();
		}
		return clientUserMask;
	}
	
	@Override
	public void setClientAccountingInformationMask(IInfoFieldMask type) {
		clientAccountingInformationMask = type;
	}

	@Override
	public void setClientApplicationNameMask(IInfoFieldMask type) {
		clientApplicationNameMask = type;		
	}

	@Override
	public void setClientHostNameMask(IInfoFieldMask type) {
		this.clientHostNameMask = type;
	}

	@Override
	public void setClientUserMask(IInfoFieldMask type) {
		this.clientUserMask = type;
	}
	
	/**
	 * @deprecated The CMX monitor port is obtained through IOPMServerFeatureConfiguration.
	 */
	@Deprecated
	public void setCMXMonitorPort(int port)
	{
		this.cmxMonitorPortNumber = port;
	}
	
	/**
	 * @return the CMX Monitor port currently tracked by this instance.
	 * 
	 * @throws IllegalArgumentException If the tracked port is <code>-1</code>
	 * @deprecated The CMX monitor port is obtained through IOPMServerFeatureConfiguration.
	 */
	@Deprecated
	public int getCMXMonitorPort()
	{
		// Only the value -1 is rejected; any other value, including the default 0, is returned.
		if(this.cmxMonitorPortNumber==-1)
			throw new IllegalArgumentException("Please use IOPMServerFeatureConfiguration.getCMXMonitorPort() to obtain CMX monitor port."); //$NON-NLS-1$
		
		return this.cmxMonitorPortNumber;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isRestartRequired()
	{
		return this.isRestartRequired;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void clearRestartRequiredFlag()
	{
		this.isRestartRequired = false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getLogicalLookupName()
	{
		return this.logicalLookupName;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isUseLogicalNameOnly()
	{
		return this.useLogicalNameOnly;	
	}
	
	public void setLogicalLookupName(String logicalLookupName)
	{
		this.logicalLookupName = logicalLookupName;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setUseLogicalNameOnly(boolean useLogicalNameOnly)
	{
		this.useLogicalNameOnly = useLogicalNameOnly;
	}

	/**
	 * {@inheritDoc}
	 */
	public Integer getTxtEvmonPctDeactivate()
	{
		return this.txtEvmonPctDeactivate;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getTxtEvmonTablespace()
	{
		return this.txtEvmonTablespace;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setTxtEvmonPctDeactivate(Integer pctDeactivate) throws IllegalArgumentException
	{
		// Changing an already set value requires a restart
		if(this.txtEvmonPctDeactivate != null && !this.txtEvmonPctDeactivate.equals(pctDeactivate))
			this.isRestartRequired = true;
		
		// Null passes this check and clears the value. Both 0 and 100 are accepted. Moving from
		// null to a value does not set the restart flag, but moving from a value to null does.
		if(pctDeactivate != null && (pctDeactivate < 0 || pctDeactivate > 100))
			throw new IllegalArgumentException("Value must be in range of 0 and 100"); //$NON-NLS-1$
		
		this.txtEvmonPctDeactivate = pctDeactivate;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTxtEvmonTablespace(String evmonTablespace)
	{
		this.txtEvmonTablespace = evmonTablespace;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isStatementDataCollectionEnabled()
	{
		return this.isStatementDataCollectionEnabled;
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isTransactionDataCollectionEnabled()
	{
		return this.isTransactionDataCollectionEnabled;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setStatementDataCollectionEnabled(boolean enabled)
	{
		this.isStatementDataCollectionEnabled = enabled;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTransactionDataCollectionEnabled(boolean enabled)
	{
		this.isTransactionDataCollectionEnabled = enabled;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isClientDataCollectionEnabled()
	{
		return this.collectClientData;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setClientDataCollectionEnabled(boolean enabled)
	{
		this.collectClientData = enabled;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Integer getStmtMetPctDeactivate()
	{
		return this.stmtMetPctDeactivate;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getStmtMetTablespace()
	{
		return this.stmtMetTablespace;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setStmtMetPctDeactivate(Integer pctDeactivate)
	{
		// Same 0 to 100 range as the event monitor percentage, but changing this value never marks
		// a restart as required.
		if(pctDeactivate != null && (pctDeactivate.intValue() < 0 || pctDeactivate.intValue() > 100))
			throw new IllegalArgumentException("Value must be in range of 0 and 100"); //$NON-NLS-1$
		
		this.stmtMetPctDeactivate = pctDeactivate;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setStmtMetTablespace(String tablespace)
	{
		this.stmtMetTablespace = tablespace;		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setUseClientInfoFieldMasking(boolean useMasking) {
		this.useClientInfoFieldMasking = useMasking;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isUseClientInfoFieldMasking() {
		return this.useClientInfoFieldMasking;
	}

}
