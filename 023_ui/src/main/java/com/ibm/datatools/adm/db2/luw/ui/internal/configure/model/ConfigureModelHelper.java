/*
 * Reads configuration parameters for the instance, or for one database partition or member, from
 * the server's DBMCFG or DBCFG view and turns each row into an InstanceParameter or
 * DatabaseParameter with metadata attached: id, category, automatic and immediate support,
 * read-only, range, units, description and hint. For a database-scope name seen for the first
 * time, populateFromDOM asks ConfigureMetadata for its data and stores it in localMetadataHash.
 * Later rows with that name are filled from the cache by populateFromLocal. refreshParameter
 * re-reads one row and copies changed values and flags onto the caller's object. Each query path
 * obtains a connection, runs execPrepared, then closes the result set and its statement and
 * releases the connection in a finally block; with no profile the test stubs answer instead.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.xpath.XPathExpressionException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * ConfigureModelHelper reads configuration parameters from the server and fills in their metadata.
 * */
public class ConfigureModelHelper extends ModelHelper
{
	/**
	 * Passed to getDatabaseInfo on every lookup; it becomes true after the first lookup that
	 * returns metadata and stays true for the life of this helper.
	 */
	protected boolean XPathCompiled;
	/*
	 * Caches the metadata of database parameters by parameter name.
	 * */
	protected HashMap<String, DatabaseParameterMetadata> localMetadataHash;
	
	public static String copyright() { 
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +  //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
	
	// Suffix appended to the description and hint resource keys when connected to a V9.1 server
	String appendToHintsString = ""; //$NON-NLS-1$
	
	/**
	 * Names that separate member-scope from database-scope rows in getParameters; it is
	 * dereferenced there whenever isDB2SD is true, so it must be set before such a call.
	 */
	List<String> memberParameterNames;
	
	/**
	 * Keeps the given list reference as is.
	 */
	public void setMemberParameterNames(List<String> memberParameterNames){
		this.memberParameterNames = memberParameterNames;
	}
	
	/**
	 * ConfigureModelHelper constructor.
	 * 
	 * @param profile The profile for the server and connection from which to retrieve parameters
	 * 
	 * */
	public ConfigureModelHelper(IConnectionProfile profile)
	{
		super(profile);
		
		// A version string containing V9.1 in any case, e.g. "v9.1.0" upper-cased to "V9.1.0",
		// makes setTooltipHints look up keys ending in "_91"; a null version leaves the suffix
		// empty.
		String dbVersion = getDataServerVersion();
		if(dbVersion != null && dbVersion.toUpperCase().contains("V9.1")) //$NON-NLS-1$
			appendToHintsString = "_91"; //$NON-NLS-1$

        this.XPathCompiled = false;
		// Each helper starts with an empty cache, so metadata is looked up again once per name per
		// helper.
		localMetadataHash = new HashMap<String, DatabaseParameterMetadata>();
	}
	
	/**
     * Refresh a ConfigureParameter with the values and flags currently stored for it in the database.
     * 
     * @param current The parameter to refresh.
     *
     * @return The given ConfigureParameter updated with the information from the database.
     * 
     * */
	public ConfigureParameter refreshParameter(ConfigureParameter current, String idNumber)
	{
		// Without a profile there is no server to query, so the test stub supplies the result;
		// here it returns null.
		if(profile == null)
		    return refreshTestParameter(current, idNumber);
		
		ConfigureParameter refreshed = null;
		ConfigureConstants.ConfigureType configureType = ConfigureConstants.ConfigureType.DATABASE;  //if nothing is found defaults to this
		
		Vector<String> prep = new Vector<String>();
		String query = ""; //$NON-NLS-1$
		// Only the literal "INSTANCE" selects the instance view; any other string is bound as a
		// partition number. idNumber must not be null because equals is called on it.
		if(idNumber.equals("INSTANCE")) //$NON-NLS-1$
		{
			query = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBMCFG WHERE name = ?"; //$NON-NLS-1$
			// Model names are upper-cased by createDatabaseParameter and createInstanceParameter,
			// so the name is lower-cased again before it is bound.
			prep.add(current.getName().toLowerCase());
			configureType = ConfigureConstants.ConfigureType.INSTANCE;
		}
		else
		{
			query = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ? AND name = ?"; //$NON-NLS-1$
			// Values are bound by position in the order they are added, so the partition must come
			// first to match the first placeholder and the name second.
			prep.add(idNumber);
			prep.add(current.getName().toLowerCase());
		}
		
		Connection conn = getConnection();
		// execPrepared returns null when there is no connection or the statement fails; the null
		// check below covers both cases.
		ResultSet rs = execPrepared(conn, query, prep);
		try
		{
			// Only the first matching row is read; when there is none, refreshed stays null and
			// the caller's parameter comes back unchanged.
			if(rs != null && rs.next())
			{
				if(configureType == ConfigureConstants.ConfigureType.DATABASE)
					refreshed = createDatabaseParameter(rs);
				else
					refreshed =  createInstanceParameter(rs);
			}
		}
		catch(SQLException e)
		{
			// exception ignored
		}
		finally
		{
			// The result set and its statement are closed before the connection is released, on
			// success and failure alike.
			closeResultSet(rs);
			releaseConnection();
		}

		return reconcileLocalAndServerVersion(current, refreshed);
	}
	
	/**
	 * Copies server state onto current and returns that same object. Each field is replaced only
	 * when it differs ignoring case: a current value "AUTOMATIC" against a server value
	 * "automatic" is left alone. Because setValue and setDeferredValue also rewrite the default
	 * value, a skipped copy leaves the default as it was. Nothing changes when refreshed is null.
	 */
	protected ConfigureParameter reconcileLocalAndServerVersion(ConfigureParameter current, ConfigureParameter refreshed)
	{

		if (refreshed != null){


			// Both values are non-null when they come from createDatabaseParameter or
			// createInstanceParameter, because a null column is mapped to "".
			if(!current.getValue().equalsIgnoreCase(refreshed.getValue()))
				current.setValue(refreshed.getValue());

			if(!current.getDeferredValue().equalsIgnoreCase(refreshed.getDeferredValue()))
				current.setDeferredValue(refreshed.getDeferredValue());

			String valueFlag = ((DatabaseParameter)current).getValueFlag();
			String refreshValueFlag = ((DatabaseParameter)refreshed).getValueFlag();

			String deferredValueFlag = ((DatabaseParameter)current).getDeferredValueFlag();
			String refreshDeferredValueFlag = ((DatabaseParameter)refreshed).getDeferredValueFlag();

			if(!valueFlag.equalsIgnoreCase(refreshValueFlag))
				((DatabaseParameter)current).setValueFlag(refreshValueFlag);

			if(!deferredValueFlag.equalsIgnoreCase(refreshDeferredValueFlag))
				((DatabaseParameter)current).setDeferredValueFlag(refreshDeferredValueFlag);

			// The immediate setting is synced only when current supports immediate; otherwise its
			// isImmediate flag is left as it is.
			if (current.getSupportsImmediate()) {

				if(current.isImmediate() != refreshed.isImmediate()){
					current.setImmediate(refreshed.isImmediate());

				}
			}
		}
		return current;
	}

	/**
	 * Returns a <code>ConfigureParameterList</code>  of <code>ConfigureParameter</code>'s
	 * for the given partition, or for the instance.
	 * 
	 * @return ConfigureParameterList 
	 */
	public ConfigureParameterList getParameters(boolean isDB2SD, String idNumber, ConfigureMetadata metadata)
	{
		// Passing false means every non-instance row is treated as database scope.
		return getParameters(isDB2SD, idNumber, metadata, false);
	}

	/**
	 * Builds a list from every row of the instance view, or of the partition's rows in the
	 * database view. With isMember the rows are tagged with a member number instead of a partition
	 * number.
	 */
	public ConfigureParameterList getParameters(boolean isDB2SD, String idNumber, ConfigureMetadata metadata, boolean isMember)
	{
		if(profile == null)
			return getTestParameters(idNumber);
		
		ConfigureParameterList parameters = new ConfigureParameterList();
		ConfigureConstants.ConfigureType configureType = ConfigureConstants.ConfigureType.DATABASE;  //if nothing is found defaults to this
		
		Vector<String> prep = new Vector<String>();
		String query = ""; //$NON-NLS-1$
		
		if(idNumber.equals("INSTANCE")) //$NON-NLS-1$
		{
			query = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBMCFG"; //$NON-NLS-1$
			configureType = ConfigureConstants.ConfigureType.INSTANCE;
		}
		else
		{
			query = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ?"; //$NON-NLS-1$
			prep.add(idNumber);
			// isMember is checked only on the non-instance path; instance rows ignore it.
			if(isMember) configureType = ConfigureConstants.ConfigureType.MEMBER;
		}
		
		Connection conn = getConnection();
		ResultSet rs = execPrepared(conn, query, prep);
		try
		{
			while(rs != null && rs.next())
			{
				boolean found = false;
				ConfigureParameter parameter = null;
				if(configureType == ConfigureConstants.ConfigureType.DATABASE || configureType == ConfigureConstants.ConfigureType.MEMBER)
				{
					parameter = createDatabaseParameter(rs);
					if(configureType == ConfigureConstants.ConfigureType.DATABASE)
					{
						parameter.setDbPartitionNumber(idNumber);
						// With isDB2SD, the database list drops names in memberParameterNames and
						// the member list keeps only those names. If the list holds "X", the
						// database list omits X and the member list holds X alone. A skipped row
						// never reaches the cache.
						if(isDB2SD && (memberParameterNames.contains(parameter.getName())))
							continue;
					}
					else
					{
						parameter.setMemberNumber(idNumber);
						if(isDB2SD && !(memberParameterNames.contains(parameter.getName())))
							continue;
					}
					// A name cached by an earlier row or call is filled from the cache, and found
					// stops the metadata lookup below.
					if(localMetadataHash.containsKey(parameter.getName()))
					{
						populateFromLocal(parameter);
						found = true;
					}
				}
				else
					parameter = createInstanceParameter(rs);
				
				// Instance parameters are never cached, so each of them goes through the metadata
				// lookup.
				if(!found)
					populateFromDOM(parameter, metadata);
								
				parameters.addParameter(parameter);
			}
		}
		catch(SQLException  | XPathExpressionException e)
		{
			//Exception ignored at this point
		}
		finally
		{
			closeResultSet(rs);
			releaseConnection();
		}

		// If an exception stops the loop, the list holds the rows processed before it.
		return parameters;
	}

	protected void populateFromDOM(ConfigureParameter parameter, ConfigureMetadata metadata) throws XPathExpressionException 
	{
		String parameterMetadata[] = new String[8];
		 // The returned array is indexed by MetadataConstants, or is null when no metadata exists
		 // for the name.
		 parameterMetadata = metadata.getDatabaseInfo(parameter.getName(),XPathCompiled);
		if (parameterMetadata != null) 
			  this.XPathCompiled= true;
		// The cache entry has to exist before the setters below run, because each of them fetches
		// it with localMetadataHash.get and writes into it. A name without metadata is still
		// cached, holding whatever the setters leave there.
		if(!(parameter instanceof InstanceParameter))
		{
			DatabaseParameterMetadata dpm = new DatabaseParameterMetadata();
			dpm.setName(parameter.getName());
			localMetadataHash.put(parameter.getName(), dpm);
		}
		
		// Each setter handles a null metadata array on its own, giving the parameter fallback
		// values.
		setCategory(parameter, parameterMetadata);
		setSupportsAutomatic(parameter, parameterMetadata);
		setSupportsImmediate(parameter, parameterMetadata);
		setReadOnly(parameter, parameterMetadata);
		setTooltipHints(parameter);
		setRangeAndUnits(parameter, parameterMetadata);
	}
	
	/**
	 * Rebuilds a parameter from its cached entry. The cast needs a DatabaseParameter, which holds
	 * on the only caller's path, where rows come from createDatabaseParameter.
	 */
	protected void populateFromLocal(ConfigureParameter parameter)
	{
		DatabaseParameterMetadata dpm= localMetadataHash.get(parameter.getName());
		parameter.setId(dpm.getId());
		parameter.setCategory(dpm.getCategory());
		DatabaseParameter d = ((DatabaseParameter) parameter);
		d.setSupportsAutomatic(dpm.isSupportsAutomatic());
        parameter.setSupportsImmediate(dpm.isSupportsImmediate());
        // Matches setSupportsImmediate, which sets support and the immediate flag to the same
        // value.
        parameter.setImmediate(dpm.isSupportsImmediate()); //Note supported is immediate
		parameter.setIsReadOnly(dpm.isReadOnly());
		parameter.setDescription(dpm.getDescription());
		parameter.setHint(dpm.getHints());
		parameter.setRange(dpm.getLower(), dpm.getUpper());
		// When the cached flag is false, the datatype read from the row stays.
		if(dpm.isBooleanType())
            parameter.setDatatype(ConfigureParameter.BOOLEAN);
		
	}
	
	protected void setRangeAndUnits(ConfigureParameter parameter, String[] parameterMetadata) 
	{
		// Without metadata the range set in the ConfigureParameter constructor, "" and "", stays,
		// and so does the row's datatype.
		if(parameterMetadata == null)
			return;
		String lower = parameterMetadata[ConfigureConstants.MetadataConstants.RANGE_LOWER.eval()];
		String upper = parameterMetadata[ConfigureConstants.MetadataConstants.RANGE_UPPER.eval()];
		parameter.setRange(lower, upper);
		
		String boolType = parameterMetadata[ConfigureConstants.MetadataConstants.UNITS.eval()];
		// A units value of "boolean", in any case, overrides the datatype from the row.
		if (boolType.equalsIgnoreCase("boolean")) //$NON-NLS-1$
		    parameter.setDatatype(ConfigureParameter.BOOLEAN); 
		if(!(parameter instanceof InstanceParameter))
		{
			DatabaseParameterMetadata dpm = localMetadataHash.get(parameter.getName());
			dpm.setUpper(upper);
			dpm.setLower(lower);
			if (boolType.equalsIgnoreCase("boolean")) //$NON-NLS-1$
			{dpm.setBooleanType(true);}
		}
		
	}
	/**
	 * Reads the description and hint from static String fields of the resource class, found by
	 * name through reflection; Field.get(null) reads a static field. Keys are built as prefix +
	 * name + "_Desc" or "_Hint" + suffix.
	 */
	protected void setTooltipHints(ConfigureParameter parameter) 
	{
        String description = ""; //$NON-NLS-1$
        String hint = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        String appendVersion = appendToHintsString;
		
        // For instance scope parameters, the first letter of the label resource string is 'I', but for
        // database scope configuration parameters, it is 'D'
        if (parameter instanceof InstanceParameter) {
            prefix = "ConfigureI_"; //$NON-NLS-1$
        } else {
            prefix = "ConfigureD_"; //$NON-NLS-1$
        }
        
        try
        {
            Class iaManager = Class.forName("com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager"); //$NON-NLS-1$
            
            String descLookup = prefix + parameter.getName() + "_Desc" + appendVersion; //$NON-NLS-1$
            Field descField = null;
            try {
                // For database parameter LOGPRIMARY on a V9.1 server this looks up
                // "ConfigureD_LOGPRIMARY_Desc_91". If that field is missing, the catch retries
                // "ConfigureD_LOGPRIMARY_Desc", and the hint then uses the same unsuffixed form.
                descField = iaManager.getDeclaredField(descLookup);
            } catch (Exception e) {
                
                // fall back to the key without the version suffix
                if (!appendVersion.equals("")) { //$NON-NLS-1$
                    
                    appendVersion = ""; //$NON-NLS-1$
                    descLookup = prefix + parameter.getName() + "_Desc"; //$NON-NLS-1$
                    descField = iaManager.getDeclaredField(descLookup);
                }
            }

            // If no field was found, descField is null and the call throws; the outer catch then
            // leaves both strings empty. If only the hint lookup fails, the description is kept
            // and the hint stays "".
            description = (String)descField.get(null);
                                    
            String hintLookup = prefix + parameter.getName() + "_Hint" + appendVersion; //$NON-NLS-1$
            Field hintField = iaManager.getDeclaredField(hintLookup);
            hint = (String)hintField.get(null);
        }
        catch(Exception e)
        {
            //exception ignored
        }
        
		parameter.setDescription(description);
		parameter.setHint(hint);
		
		// The cache receives whatever text was resolved, including empty strings.
		if(!(parameter instanceof InstanceParameter))
		{
			DatabaseParameterMetadata dpm = localMetadataHash.get(parameter.getName());
			dpm.setDescription(parameter.getDescription());
			dpm.setHints(parameter.getHint());
		}
	}

	/**
	 * Only a metadata value equal to "true", ignoring case, makes the parameter read-only.
	 */
	protected void setReadOnly(ConfigureParameter parameter, String[] parameterMetadata) 
	{
		boolean isReadOnly = false;
		if(parameterMetadata == null)
		{
			parameter.setIsReadOnly(isReadOnly);
			// The early return leaves the cache entry untouched when there is no metadata.
			return;
		}
		
		if(parameterMetadata[ConfigureConstants.MetadataConstants.READ_ONLY.eval()] != null
		   && parameterMetadata[ConfigureConstants.MetadataConstants.READ_ONLY.eval()].equalsIgnoreCase("true")) //$NON-NLS-1$
			isReadOnly = true;
		
		parameter.setIsReadOnly(isReadOnly);
		if(!(parameter instanceof InstanceParameter))
		{
			DatabaseParameterMetadata dpm = localMetadataHash.get(parameter.getName());
			dpm.setReadOnly(parameter.isReadOnly());
		}
		
	}

	/**
	 * The immediate flag always follows support: the parameter starts as immediate exactly when
	 * the ONLINE entry reads "true", ignoring case.
	 */
	protected void setSupportsImmediate(ConfigureParameter parameter,  String[] parameterMetadata) 
	{
		if(parameterMetadata == null)
		{
			parameter.setSupportsImmediate(false);
			parameter.setImmediate(false);
			// As in setReadOnly, this returns before the cache is updated.
			return;
		}
		
		String supportsImmediate = parameterMetadata[ConfigureConstants.MetadataConstants.ONLINE.eval()];
		if(supportsImmediate.equalsIgnoreCase("true")) //$NON-NLS-1$
		{
			parameter.setSupportsImmediate(true);
			parameter.setImmediate(true);
		}
		else
		{
			parameter.setSupportsImmediate(false);
			parameter.setImmediate(false);
		}
		
		if(!(parameter instanceof InstanceParameter))
		{
			DatabaseParameterMetadata dpm = localMetadataHash.get(parameter.getName());
			dpm.setSupportsImmediate(parameter.getSupportsImmediate());
		}
	}
	
	protected void setSupportsAutomatic(ConfigureParameter parameter, String[] parameterMetadata)
	{

		// Automatic support is stored only on DatabaseParameter, so other parameter types are left
		// unchanged.
		if(!(parameter instanceof DatabaseParameter))
			return;
		DatabaseParameter d = (DatabaseParameter)parameter;
		
		if(parameterMetadata == null)
		{
			d.setSupportsAutomatic(false);
			return;
		}
		
		String supportsAutomatic = parameterMetadata[ConfigureConstants.MetadataConstants.SUPPORTS_AUTOMATIC.eval()];
		if(supportsAutomatic.equalsIgnoreCase("true")) //$NON-NLS-1$
			d.setSupportsAutomatic(true);
		else
			d.setSupportsAutomatic(false);
		
		if(!(parameter instanceof InstanceParameter))
		{
			DatabaseParameterMetadata dpm = localMetadataHash.get(parameter.getName());
			dpm.setSupportsAutomatic(d.getSupportsAutomatic());
		}
	}

	/**
	 * Sets the id and a display category. The id is the metadata ID, or the parameter name when
	 * there is no metadata. The default category applies when there is no metadata, an empty ID or
	 * an empty category string.
	 */
	protected void setCategory(ConfigureParameter parameter, String[] parameterMetadata) 
	{
		String id = ""; //$NON-NLS-1$
		if(parameterMetadata == null)
			id = parameter.getName();
		else
			id = parameterMetadata[ConfigureConstants.MetadataConstants.ID.eval()];
		if(parameterMetadata == null || id == null || id.equals("")) //$NON-NLS-1$
			parameter.setCategory(ConfigureMetadata.DEFAULT_CATEGORY);
		else
		{
			String categoryStr = parameterMetadata[ConfigureConstants.MetadataConstants.CATEGORY.eval()];
			
			if(categoryStr != null && !categoryStr.equals("")) //$NON-NLS-1$
			{
				String category = ConfigureMetadata.DEFAULT_CATEGORY;
				try
				{
					Class iaManager = Class.forName("com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager"); //$NON-NLS-1$
					
					// A category string "memory" looks up a static field named "ConfigureMEMORY";
					// any failure keeps DEFAULT_CATEGORY.
					Field catField = iaManager.getDeclaredField("Configure" + categoryStr.toUpperCase()); //$NON-NLS-1$
					category = (String)catField.get(null);
				}
				catch(Exception e)
				{
					//exception ignored
				}
			
				parameter.setCategory(category);
			}
			else
				parameter.setCategory(ConfigureMetadata.DEFAULT_CATEGORY);
		}
		
		// The id is set on every path; with metadata whose ID entry is null, that null is stored.
		parameter.setId(id);
		if(!(parameter instanceof InstanceParameter))
		{
			DatabaseParameterMetadata dpm = localMetadataHash.get(parameter.getName());
			dpm.setCategory(parameter.getCategory());
			dpm.setId(parameter.getId());
		}
	}
	
	/**
	 * This function uses rs to initialize the fields of a ConfigureParameter and returns the new ConfigureParameter.
	 * 
	 * @param rs
	 * @throws SQLException 
	 * 
	 * @return ConfigureParameter
	 * */
	protected ConfigureParameter createDatabaseParameter(ResultSet rs) throws SQLException
	{
		// Columns are read by name. setValue runs before setDeferredValue, and setDeferredValue
		// replaces the default when it differs, so value "100" with deferred "200" leaves the
		// default at "200". setDatatype normalizes the type, for example "VARCHAR(64)" to STRING
		// with size 64.
		DatabaseParameter parameter = new DatabaseParameter();
    	parameter.setName(rs.getString("NAME").toUpperCase()); //$NON-NLS-1$
    	parameter.setValue(getValueForParameter(rs.getString("VALUE"))); //$NON-NLS-1$
    	
    	parameter.setValueFlag(rs.getString("VALUE_FLAGS")); //$NON-NLS-1$
    	
    	parameter.setDeferredValue(getValueForParameter(rs.getString("DEFERRED_VALUE"))); //$NON-NLS-1$
    	
    	parameter.setDeferredValueFlag(rs.getString("DEFERRED_VALUE_FLAGS")); //$NON-NLS-1$
    	
    	parameter.setDatatype(rs.getString("DATATYPE")); //$NON-NLS-1$

    	return parameter;
	}
	
	/**
	 * Same mapping as createDatabaseParameter, but builds an InstanceParameter.
	 */
	protected ConfigureParameter createInstanceParameter(ResultSet rs) throws SQLException
	{
		InstanceParameter parameter = new InstanceParameter();
    	parameter.setName(rs.getString("NAME").toUpperCase()); //$NON-NLS-1$
    	parameter.setValue(getValueForParameter(rs.getString("VALUE"))); //$NON-NLS-1$
    	
    	parameter.setValueFlag(rs.getString("VALUE_FLAGS")); //$NON-NLS-1$
    	
    	parameter.setDeferredValue(getValueForParameter(rs.getString("DEFERRED_VALUE"))); //$NON-NLS-1$
    	
    	parameter.setDeferredValueFlag(rs.getString("DEFERRED_VALUE_FLAGS")); //$NON-NLS-1$
    	
    	parameter.setDatatype(rs.getString("DATATYPE")); //$NON-NLS-1$

    	return parameter;
	}
	/**
	 * Mapping null to "" keeps the string comparisons in reconcileLocalAndServerVersion from
	 * meeting null values.
	 */
	private String getValueForParameter(String valueFromDatabase){
		if(valueFromDatabase==null)
			return "";
		else return valueFromDatabase;
	}

	private void closeResultSet(ResultSet rs)
	{
		if(rs == null) return;
		Statement stmt = null;
		try
		{
			// The statement is fetched before the result set is closed, so it can still be closed
			// afterwards.
			stmt = rs.getStatement();
			rs.close();
		}
		catch(SQLException e)
		{
			// exception ignored
		}
		// A separate try lets the statement close even if closing the result set failed.
		try
		{
			if(stmt != null) stmt.close();
		}
		catch(SQLException e)
		{
			// exception ignored
		}
	}

	/**
	 * This method creates a preparedStatement using a command and a vector of parameters. It then performs a prepared exec and 
	 * returns the resulting ResultSet.
	 * 
	 * @param conn
	 * @param command
	 * @param parameters
	 * 
	 * @return ResultSet
	 * */
	public ResultSet execPrepared(Connection conn, String command, Vector<String> parameters)
	{
		// Returns null without a connection. On success the statement stays open and belongs to
		// the caller, who reaches it through the result set, as closeResultSet does.
		if(conn == null) return null;
		PreparedStatement pstmt = null;
		try
		{
			pstmt = conn.prepareStatement(command);  
			Iterator<String> i = parameters.iterator();
			// JDBC parameter indexes start at 1, and values are bound in iteration order.
			int curr = 1;
			while(i.hasNext())
			{
				pstmt.setString(curr, i.next());
				++curr;
			}
			return pstmt.executeQuery();
		}
		catch(SQLException e)
		{
			// On failure the statement is closed here because no result set exists to carry it
			// back to the caller.
			if(pstmt != null)
			{
				try
				{
					pstmt.close();
				}
				catch(SQLException e2)
				{
					// exception ignored
				}
			}
			return null;
		}
	}
	
	/**
	 * This is a test constructor for ConfigureModelHelper. It will instantiate the object without any helpful fields. It
	 * is used when needing to generate test parameters instead of from a database for testing reasons.
	 */
	protected ConfigureModelHelper()
	{
		super();
		
		// The metadata cache is not created here; the object is meant for the test stubs below.
		this.XPathCompiled= false;
	}
	
	/**
	 * This method is a stub for returning test parameters instead of from a database.
	 * 
	 * @param partitionNumber
	 * 
	 * @return ConfigureParameterList
	 * */
	protected ConfigureParameterList getTestParameters(String partitionNumber)
	{
		// Returned as is by getParameters when there is no profile.
		return null;
	}

	protected ConfigureParameter refreshTestParameter(ConfigureParameter current, String partitionNumber)
	{
		// Returned as is by refreshParameter when there is no profile.
		return null;
	}
}
