package com.ibm.datatools.dsoe.vph.core;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.HintValidationInfoWrapper;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Database-specific adaptor the VPH core calls to build graphs, read the existing access plan, and
 * validate or deploy hints.
 */
public interface IVPHAdaptor
{
	/**
	 * Returns one graph per presentation type that can be built for the statement; failures
	 * surface as VPHCoreException.
	 */
	public Map<GraphPresentationType, IVPHGraph> generateGraphPresentation(SQL sql, Connection conn,
			Properties props) throws VPHCoreException;

	/**
	 * Get all table reference nodes in the existing access plan.
	 * @param qblockno
	 *            optional. if not provided, will return the table references of all query blocks.
	 * @return
	 */
	public List<ITableReferenceNodeInExistingAccessPlan> getAllTableReferences(VPHInfo vphInfo,
			String qblockno);

	/**
	 * Get table reference from the existing access plan by the table reference identifier.
	 * @param identifier
	 * @return
	 */
	public ITableReferenceNodeInExistingAccessPlan getTableReferenceByIdentifier(VPHInfo vphInfo,
			ITableReferenceIdentifier identifier);

	/**
	 * Get all query block numbers of the existing access plan.
	 * @return
	 */
	public List<String> getAllQueryBlocks(VPHInfo vphInfo);

	/**
	 * blockNo selects the query block whose default join order is returned as a list of join
	 * sequence nodes.
	 */
	public List<INode> getDefaultJoinSequence(VPHInfo vphInfo, String blockNo);

	/**
	 * Check if the hint customization model is valid
	 * 
	 * @return problem instances
	 */
	public IProblems checkHintCustomizationModelValid(VPHInfo vphInfo, Connection conn)
			throws VPHCoreException;

	/**
	 * Validates the customization model against the original statement on the given connection;
	 * any DSOEException from that work propagates to the caller.
	 */
	public HintValidationInfoWrapper validateHint(IHintCustomizationModel hintCustmizationModel,
			SQL originalSQL, Connection conn, Properties props, Timestamp time_consumption)
			throws DSOEException;

	/**
	 * Deploys the customized hint for the original statement on the given connection; failures
	 * propagate as DSOEException.
	 */
	public IHintDeploymentResult deployHint(IHintCustomizationModel hintCustomizationModel,
			SQL orignalSQL, Connection conn, Properties props, Timestamp time_consumption)
			throws DSOEException;

	/**
	 * Reports whether the hint described by the deployment properties already exists on the
	 * connection (for the statement's text and SQLID where the platform keys hints by them).
	 */
	public boolean checkHintExisting(Connection conn, IPropertyContainer hint, String sqlText, String sqlid)
			throws VPHCoreException;

	/** The MQTs of the database the hints may name. */
	public List<String> getAllMQTs(Connection conn);

	/** The statement as it was given, before the explain changed it. */
	public String getOriginalSQLStatement(SQL originSQL);

	/** Whether a default join sequence can be made on this platform. */
	public boolean defaultJoinSequenceSupported();

	/** The explain options the statement was explained with. */
	public Properties getExplainOptins(SQL sql);

}
