package com.ibm.datatools.metadata.ec.typemapping;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogResources;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.osgi.util.NLS;

public class DataTypeMapper {
	
	/**
	 * Parsed mappings keyed by the full resource path from getFilenameFor, so each mapping file is
	 * read at most once per mapper.
	 */
	private Hashtable mappingsCache = new Hashtable();
	private Hashtable defaultLengths = null;
	/**
	 * Loaded on the first getFilenameFor call and reused afterwards.
	 */
	private Properties filenames = null;
	private final String DATA_DIR = "data/"; //$NON-NLS-1$
	private final String PROPERTY_FILE="typemapping_filenames.properties"; //$NON-NLS-1$
	
	/**
	 * The federated server definition is looked up once here. Every mapped result is rebuilt from
	 * its predefined types.
	 */
	final DatabaseDefinition fedServerDefinition;
	
	
	public DataTypeMapper() {
		// initialize the contents of this object
		defaultLengths = buildDefaultLengthTable();
		filenames = null;
		fedServerDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
				"DB2 UDB", "V8.2"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	/**
	 * Create a hash table containing the default lengths for certain datatypes.
	 * This table will be used when no length can be found for a mapped type.
	 * @return
	 */
	private Hashtable buildDefaultLengthTable(){
		Hashtable result = new Hashtable();
		result.put("SMALLINT", new Integer(2)); //$NON-NLS-1$
		result.put("DATE", new Integer(4)); //$NON-NLS-1$
		result.put("INTEGER", new Integer(4)); //$NON-NLS-1$
		result.put("REAL", new Integer(4)); //$NON-NLS-1$
		result.put("DOUBLE", new Integer(8)); //$NON-NLS-1$
		result.put("BIGINT", new Integer(8)); //$NON-NLS-1$
		result.put("TIMESTAMP", new Integer(10)); //$NON-NLS-1$
		// BLOB and CLOB get the largest int as their fallback length.
		result.put("BLOB", new Integer(Integer.MAX_VALUE)); //$NON-NLS-1$
		result.put("CLOB", new Integer(Integer.MAX_VALUE)); //$NON-NLS-1$
		return result;
	}
	
	/**
	 * Get the unique instance of this object.
	 * @return
	 */
	public static DataTypeMapper getInstance() {
		// Returns the mapper held by the plugin rather than building a new one, so the caches
		// above are shared.
		return EnterpriseCatalogPlugin.getDefault().getDataTypeMapper();
	}
	/**
	 * Gets the Federated type equivalent of the passed in remote type.
	 * 
	 * @param remoteServerType Name of remote database
	 * @param remoteServerVersion Version of remote database
	 * @param remoteDataType {@link PredefinedDataType} representing the remote data type
	 * @return
	 * @throws DataTypeMappingsLoadingException if there are any errors loading the mappings file.
	 */
	public PredefinedDataType getFederatedTypeEquivalentTo(String remoteServerType,
														   String remoteServerVersion,
														   PredefinedDataType remoteDataType) throws DataTypeMappingsLoadingException{

		PredefinedDataType result = null;
		
		// A null remote type returns null without reading the properties or any mapping file.
		if(remoteDataType != null) {
	
			// find the mapping file for this server type and version
			String filename = getFilenameFor(remoteServerType,remoteServerVersion);
			
			// look in the hash table and see if this has already been loaded
			DatabaseMappings mappings = (DatabaseMappings) this.mappingsCache.get(filename);
			// Only a successful load is cached. A file that fails to load is tried again on the
			// next call and throws again.
			if(mappings == null){
				mappings = loadMappingsFromFile(filename);
				if(mappings == null){
					throw new DataTypeMappingsLoadingException(NLS.bind(EnterpriseCatalogResources.DataTypeMapper_11, filename) );
				}
				this.mappingsCache.put(filename, mappings); // put the mappings into the cache so we don't have to search for them again
			}
			
			// find the database definition for the server of the passed in remote type
			DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(remoteServerType, remoteServerVersion);
			// find the definition from the versioned remote type best suited to this version
			PredefinedDataTypeDefinition remoteTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(remoteDataType.getName());
			// find the best match among the possible matches.
			// this could be a federated type (like VARCHAR) or a remote server's type.
			DataType 
				resultFromMappings = getEquivalentTypeFromMappings(remoteDataType, remoteTypeDefinition,mappings);
			if(resultFromMappings == null){
				throw new DataTypeMappingsLoadingException(NLS.bind(EnterpriseCatalogResources.DataTypeMapper_11, filename) );
			}

			// convert this resultant type, which may have been the mapped-to type from the 
			// database mappings definition into one of our federated data types.
			result = getTypeFromDB2IIDefinition(resultFromMappings);
		}
		return result;		
	}
	
	/**
	 * Gets an instance of a {@link PredefinedDataType} from the DB2 II server definition that represents the
	 * passed in {@link DataType} object (which merely defines the name, length, and scale of a data type without
	 * addressing the additional properties).
	 * @param resultFromMappings Instance of {@link DataType} sporting the type's name, length and scale
	 * @return A {@link PredefinedDataType} from the DB2 federation server definition.
	 */
	private PredefinedDataType getTypeFromDB2IIDefinition(DataType resultFromMappings){
		PredefinedDataType result = null;
		
		// get the predefined data type from the federated server definition
		PredefinedDataTypeDefinition resultTypeDefinition = fedServerDefinition.getPredefinedDataTypeDefinition(resultFromMappings.getName());

		// The type is built from the federated definition. The length and scale below come from
		// the mapped DataType, not from the remote type.
		result = fedServerDefinition.getPredefinedDataType(resultTypeDefinition);

		String featureName = null;
				
		// set the length/precision value on the predefined data type definition
		if(resultTypeDefinition.isLengthSupported()){
			featureName="length"; //$NON-NLS-1$
		}
		else if(resultTypeDefinition.isPrecisionSupported()){
			featureName="precision"; //$NON-NLS-1$
		}
		// Length is preferred over precision, and only one of them is set. A type supporting
		// neither keeps the definition's own value.
		if(featureName!=null){
			EStructuralFeature remoteFeature = result.eClass().getEStructuralFeature(featureName); 
			result.eSet(remoteFeature, new Integer(resultFromMappings.getLength()));
		}
		// set the scale value on the definition if the scale is supported
		if(resultTypeDefinition.isScaleSupported()){
			EStructuralFeature remoteFeature = result.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
			result.eSet(remoteFeature, new Integer(resultFromMappings.getScale()));			
		}
		
		return result;
	}
	
	/**
	 * Loads the contents of the passed in mapping file into a {@link DatabaseMappings} object.
	 * @param filename Name of the mapping file
	 * @return Instance of {@link DatabaseMappings} or <code>null</code> if the file is not found.
	 */
	private DatabaseMappings loadMappingsFromFile(String filename){
		// load the data from the xmi file
		ResourceSet resourceSet = new ResourceSetImpl();
		// "*" makes every file extension parse as XMI, whatever the mapping files are named.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// ensure that the type mapping package has been initialized
		TypemappingPackage typemappingPackage = TypemappingPackage.eINSTANCE;
		// Reading eINSTANCE registers the typemapping package, so the XMI loader can resolve its
		// namespace when it builds the objects.
		typemappingPackage.getName();
		URL resourceURL =getClass().getResource(filename);
		String resourceLocation = null;
		if(resourceURL!=null){
			resourceLocation = resourceURL.getFile();
			resourceLocation = resourceURL.toExternalForm();
		}
		DatabaseMappings result = null;
		if(resourceLocation!=null){
			URI fileURI = URI.createURI(resourceLocation);
			Resource resource = resourceSet.getResource(fileURI,true);
			
			// The first root object of the resource is taken to be the DatabaseMappings. Any other
			// root type fails the cast.
			result = (DatabaseMappings) resource.getContents().get(0);
		}
		return result;
	}
	
	/**
	 * Gets the file name to associate with the data types for a server of the given type and version.
	 * @param remoteServerType Remote server type (i.e., the name of the database technology)
	 * @param remoteServerVersion Version of the database
	 * @return The name of the file to use for loading the data.
	 * @throws DataTypeMappingsLoadingException if there are any errors loading the file.
	 */
	private String getFilenameFor(String remoteServerType, String remoteServerVersion) 
					throws DataTypeMappingsLoadingException{
		String result=null;
		
		// The properties file and the mapping files it names are looked up relative to this
		// class's package through getResource.
		String propFile = DATA_DIR + PROPERTY_FILE;
		if(filenames==null){
			filenames = new Properties();
			BufferedInputStream in = null;
			try {
				in = new BufferedInputStream(getClass().getResourceAsStream(propFile) );
				filenames.load(in);
			}
			catch(IOException e){
				throw new DataTypeMappingsLoadingException(NLS.bind(EnterpriseCatalogResources.DataTypeMapper_12, propFile));
			}
			finally {
				if(in != null){
					try {
						in.close();
					}
					catch(IOException e){
						// nothing more to do
					}
				}
			}
		}
		// property keys use underscores in place of whitespace
		remoteServerType = remoteServerType.replaceAll("\\s", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// get the file for this type regardless of version
		result = (String) filenames.get(remoteServerType);

		// get the file for this type with this version
		if(result==null){
			// The versionless key wins. For example, type "My DB" with version "9" tries "My_DB"
			// first, then "My_DB_9".
			result = (String) filenames.get(remoteServerType + "_" + remoteServerVersion); //$NON-NLS-1$
		}
		// throw an exception if the associated filename cannot be found.
		if(result == null) {
			String[] subs = {
				propFile,
				remoteServerType,
				remoteServerVersion
			};
			throw new DataTypeMappingsLoadingException(
				NLS.bind(EnterpriseCatalogResources.DataTypeMapper_0, subs));			
		}
		
		// The properties hold names relative to the data directory, so the prefix is added back
		// here.
		return DATA_DIR + result;			

	}
	
	/**
	 * Does the dirty work of return the best definition of the closest-matching federated data type. This method will return ONLY
	 * an instance of the {@link DataType} class and will assign name, length, and scale values. It will NOT construct
	 * the actual federated data type.
	 * @param remoteDataType Instance of {@link PredefinedDataType} from the remote server
	 * @param remoteTypeDefinition Instanace of {@link PredefinedDataTypeDefinition} for the passed in remote data type
	 * @param mappings Instance of {@link DatabaseMappings} as loaded from the .xmi file for the type.
	 * @return Instance of {@link DataType}
	 */
	private DataType getEquivalentTypeFromMappings(
			PredefinedDataType remoteDataType,
			PredefinedDataTypeDefinition remoteTypeDefinition,
			DatabaseMappings mappings) {
		
		DataType result = null;

		List candidates = new ArrayList();
		// find the best candidate(s) for this data type
		List mappingList = mappings.getMappingDefinitions();
		// cache the remote type's name
		String remoteTypeName = remoteDataType.getName();
		
		
		// iterate the mappings looking for some that are possible candidates based on the conditions
		// defined in the mapping definition.  
		Iterator iter = mappingList.iterator();
		MappingDefinition mapDef;
		while(iter.hasNext()){
			mapDef = (MappingDefinition) iter.next();
			// check to see that the remote type name in the matching definition equals the name on the 
			// passed in remote data type.
			if(mapDef.getRemoteDataTypeConditions().getName().equalsIgnoreCase(remoteTypeName)) {
				// Names match case-insensitively. Length conditions play no part at this stage.
				candidates.add(mapDef);
			}
		}
		
		// if only one candidate...cool
		if(candidates.size() == 1){
			// A single candidate is taken without checking its length range.
			result = ((MappingDefinition) candidates.get(0)).getFederatedDataType();
		}
		// else iterate the candidates and select the one with the closest matching
		// parameters defined in its remote data type conditions.
		else {
			// Zero or several candidates go through the distance check. With zero, the result
			// stays null.
			result = chooseMatchingCandidate(candidates, remoteDataType, remoteTypeDefinition);
		}

		if(result == null){
			return null;
		}
		// copy the result so the cached mapping is not modified
		result = (DataType) EcoreUtil.copy(result);

		// check the length on the federated type in the mapping.
		int resultLength = result.getLength();
		
		// handle a length of zero
		if(resultLength==0){
			// try to get the length from the original type
			resultLength = getTypeLengthOrPrecision(remoteDataType, remoteTypeDefinition);
			// if there is still no length, fall back to the default length for the type name
			if(resultLength==0){
				resultLength = getDefaultLength(result.getName());
			}			
		}
		// assign a value to the length of resultant result.
		result.setLength(resultLength);

		// check for the scale on the result
		int resultScale = result.getScale();
		// A scale of zero in the mapping means "take the remote scale". That scale is itself zero
		// when the remote type has no scale.
		if(resultScale == 0){
			resultScale = getTypeScale(remoteDataType, remoteTypeDefinition);
		}
		result.setScale(resultScale);
	
		return result;
	}
	
	/**
	 * Gets the scale of the passed in remote data type. If the scale is not supported, zero is returned.
	 * @param remoteDataType Instance of {@link PredefinedDataType} for the remote data type to analyze
	 * @param remoteTypeDefinition Instance of {@link PredefinedDataTypeDefinition} matching the passed in remote data type.
	 * @return Value indicating the scale of the passed in remote data type.
	 */
	private int getTypeScale(PredefinedDataType remoteDataType, PredefinedDataTypeDefinition remoteTypeDefinition){
		int result = 0;
		
		// Assumes the remote type's "scale" feature holds an Integer.
		if(remoteTypeDefinition.isScaleSupported()){
			EStructuralFeature remoteFeature = remoteDataType.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
			result = ((Integer)remoteDataType.eGet(remoteFeature)).intValue();			
		}
		return result;	
	}
	
	/**
	 * Returns the default length for the given data type name.  If there is no correspondence item a zero
	 * is returned.
	 * @param name Name of data type to use (i.e., SMALLINT, INTEGER, etc.)
	 * @return Value (an int) indicating the length to be used for the given data type.
	 */
	private int getDefaultLength(String name) {
		// try to get the default length from a generic hashtable based on the datatype name
		int result = 0;
		
		// get the default length for the data type based on the passed in type name
		Integer obj = (Integer) defaultLengths.get(name);
		
		// if we found the length...use it
		if(obj != null){
			result = obj.intValue();
		}
		return result;
	}
	
	/**
	 * Choose the mapping definition off the list of passed in candidates that best matches the passed in
	 * remote data type and its definition.
	 * @param candidates {@link List} of candidate mapping definitions
	 * @param remoteDataType {@link PredefinedDataType} for target remote data type
	 * @param remoteDataTypeDefinition {@link PredefinedDataTypeDefinition} for target remote data type.
	 * @return {@link DataType} instance representing data type, possibly with length and scale values set.
	 */
	private DataType chooseMatchingCandidate(List candidates,
											  PredefinedDataType remoteDataType,
											  PredefinedDataTypeDefinition remoteDataTypeDefinition){
		
		DataType result = null;
		MappingDefinition candidate;
		Iterator iter = candidates.iterator();
		RemoteDataTypeConditions candidateRemoteTypeConditions;
		// Integer.MAX_VALUE marks "no match", so a candidate is only taken when its range contains
		// the remote length.
		int currentDistance = Integer.MAX_VALUE;
		int bestDistance = currentDistance;
		
		while(iter.hasNext()){
			candidate = (MappingDefinition) iter.next();
			candidateRemoteTypeConditions = candidate.getRemoteDataTypeConditions();
			currentDistance = calculateDistance(candidateRemoteTypeConditions,remoteDataType, remoteDataTypeDefinition);
			// Strict less-than keeps the earliest candidate on a tie, so the order of entries in
			// the mapping file decides ties.
			if(currentDistance<bestDistance){
				bestDistance = currentDistance;
				result = candidate.getFederatedDataType();
			}
		}		
		return result;
	}
	
	/**
	 * Calculates the "distance" between the possible candidate and the remote type.
	 * @param candidate Instance of {@link RemoteDataTypeConditions}.
	 * @param remoteType Instance of {@link PredefinedDataType} from the target remote server
	 * @param remoteTypeDefinition Instance of {@link PredefinedDataTypeDefinition} for the given target remote server.
	 * @return value representing the difference between the underspecified "candidate" and the 
	 * remoteType object
	 */
	private int calculateDistance(RemoteDataTypeConditions candidate, PredefinedDataType remoteType, PredefinedDataTypeDefinition remoteTypeDefinition){
		// Integer.MAX_VALUE is the flag indicating that the candidate and remoteType cannot be matched
		int result = Integer.MAX_VALUE;
		// get some values for the candidate to analyze
		int candMinLen = candidate.getMinLength();
		int candMaxLen = candidate.getMaxLength();
				
		// get some values for the remote type to analyze.
		int remoteLen = getTypeLengthOrPrecision(remoteType,remoteTypeDefinition);

		// do the match.  only the length is compared.
		if(remoteLen <= candMaxLen){
			// Both bounds are inclusive. A remote length of 100 scores 154 against a range of 1 to
			// 254 and 3900 against 1 to 4000, so the narrower range wins.
			if(remoteLen >= candMinLen){
				// distance is basically the difference between the maximum length and the remote type length.
				// so, the closer they are the lower the distance.  if the difference between the lengths is zero
				// this is the ideal case and we return this as the minimum distance.
				result = Math.abs(candMaxLen - remoteLen);				
			}
		}
		
		return result;
	}

	/**
	 * Get the precision/length of the type.  If the length value isn't supported the value zero is returned.
	 * @param type {@link PredefinedDataType} instance to analyze
	 * @param typeDefinition {@link PredefinedDataTypeDefinition} instance associated with the passed in type
	 * @return
	 */
	private int getTypeLengthOrPrecision(PredefinedDataType type,
			PredefinedDataTypeDefinition typeDefinition) {
		// get the length value
		int result =0;
		
		String featureName=null;
		
		// determine the feature name that will be needed to get the length information
		if(typeDefinition.isLengthSupported()){
			// Length is checked before precision, the same order used when building the federated
			// type.
			featureName="length"; //$NON-NLS-1$
		}
		else if(typeDefinition.isPrecisionSupported()){
			featureName="precision";//$NON-NLS-1$
		}
		// if we have a feature name we can retrieve the length/precision from the data type
		if(featureName!=null){
			EStructuralFeature remoteFeature = type.eClass().getEStructuralFeature(featureName);
			result = ((Integer)type.eGet(remoteFeature)).intValue();			
		}

		return result;
	}
	public static void main(String[] args) throws Exception{

		TypemappingFactory factory = (TypemappingFactory) TypemappingPackage.eINSTANCE.getEFactoryInstance();
		
		DataType remoteType = factory.createDataType();
		remoteType.setName("ROWID"); //$NON-NLS-1$
		remoteType.setLength(0);
		remoteType.setScale(0);
	}

}
