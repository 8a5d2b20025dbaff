package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.core.model.HintValidationInfoWrapper;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * This interface is the definition of user hints.
 * <p>
 * PlanHint derives from IPlanHint. The difference between them is that IPlanHint is serving for
 * internal core, while PlanHint is providing to functional component, or component interface users,
 * or the headquarter.
 * <p>
 * The inline hint can contain many query blocks, but all inline query blocks must be organized in
 * QB order.
 * 
 * 
 */

public interface IPlanHint {

	/**
	 * Validate user hint against given SQL statements, user's hint is an instance of the
	 * implementation class of IPlanHint interface
	 * 
	 * @param conn
	 *            JDBC 2.0 connection instance, cannot be null
	 * @param sql
	 *            SQL instance, cannot be null
	 * @param properties
	 *            the properties has following content: 1) Entry name in the form of
	 *            {schema}.{qualifier}.{version} 2) List of extracted QueryBlockInfo which describes
	 *            QueryBlock query blocks and corresponding exported query block numbers 3) Eligible
	 *            inline hint id 4) Hint level 5) Publish time
	 * @return HintValidationInfoWrapper object, which contains the base QueryBlock and hint QueryBlock to
	 *         support following actions
	 * @throws DSOEException
	 */
	public HintValidationInfoWrapper validatPlanHint(Connection conn, SQL sql, Properties properties,
			String hintName, Timestamp refTime) throws DSOEException;

	/**
	 * Deploy hint onto database, the deployment result is returned back as IHintDeploymentResult instance
	 * 
	 * @param conn
	 *            JDBC 2.0 connection instance, cannot be null
	 * @param sql
	 *            SQL instance, cannot be null
	 * @param eligibleHintName
	 * @return HintDeploymentResult object, which keeps all information about deploying the hint
	 * @throws DSOEException
	 */
	public IHintDeploymentResult generatePlanHint(Connection conn, SQL sql, String eligibleHintName,
			Timestamp refTime) throws DSOEException;

}
