/*
 * Builds, once per process, the lists of option names and their descriptions for the bind,
 * profiler, configure, generator and binder tools, and answers lookups against them. The private
 * constructor fills every map and name array by asking the pureQuery option-information classes
 * for allowed options, or, for bind options, from the fixed name and description arrays at the end
 * of the class. Callers get the shared object from getInstance and then query names, check a
 * candidate name, or fetch a description. The static name arrays stay null until getInstance has
 * run once, so each getter depends on that first call.
 */
package com.ibm.datatools.javatool.ui.util;

import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.pdq.tools.Configure;
import com.ibm.pdq.tools.PureQueryOption;
import com.ibm.pdq.tools.PureQueryOptionInformation;
import com.ibm.pdq.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The class used to build a list of options for the other classes to query, use,
 * or display.
 */
public class OptionValidator
{
	/**
	 * Holds the one instance that getInstance creates on its first call and returns on every later
	 * call.
	 */
	private static OptionValidator myInstance = null;
	/**
	 * Each map goes from an option name to its description text and is filled only by the
	 * constructor; a name that is missing from a map makes the matching lookup return null.
	 */
	private HashMap<String, String> bindOptions = null;
	private HashMap<String, String> profilerControls = null;
	private HashMap<String, String> generatorArtifactOptions = null;
	private HashMap<String, String> generatorDefaultOptions = null;
	private HashMap<String, String> binderArtifactOptions = null;
	private HashMap<String, String> binderDefaultOptions = null;
	private HashMap<String, String> configureArtifactOptions = null;
	private HashMap<String, String> configureDefaultOptions = null;
	/**
	 * The name arrays are static but are assigned by the instance constructor, so they read as
	 * null before getInstance is first called. Each holds option names in the order the source
	 * returned them, and an array built from a source list keeps duplicate names.
	 */
	private static String[] configureArtifactOptionNames = null;
	private static String[] configureDefaultOptionNames = null;
	private static String[] allConfigureOptionNames = null;
	private static String[] profilerControlNames = null;
	private static String[] generatorArtifactOptionNames = null;
	private static String[] generatorDefaultOptionNames = null;
	private static String[] allGeneratorOptionNames = null;
	private static String[] binderArtifactOptionNames = null;
	private static String[] binderDefaultOptionNames = null;
	private static String[] allBinderOptionNames = null;
	
	
	/**
	 * Prints every option list to standard output, one name per line under a heading, so the names
	 * the option sources return can be checked by hand.
	 */
	public static void main(String[] args)
	{

		// This call must come first, because it fills the static name arrays that the loops below
		// read; without it the first loop over a filled-in array would throw a
		// NullPointerException.
		OptionValidator.getInstance();

		System.out.println("valid Bind Options:");
		// The bind names come from a static final array that is set when the class loads, so this
		// list does not depend on the instance.
		for (String item : bindOptionNames) {
			System.out.println("  " + item);
		}
		
		System.out.println("valid Profiler Controls:");
		for (String item : profilerControlNames) {
			System.out.println("  " + item);
		}
		
		System.out.println("valid Binder Artifact Options:");
		for (String item : binderArtifactOptionNames) {
			System.out.println("  " + item);
		}
		System.out.println("valid Binder Default Options:");
		for (String item : binderDefaultOptionNames) {
			System.out.println("  " + item);
		}
		System.out.println("all valid Binder Options:");
		for (String item : allBinderOptionNames) {
			System.out.println("  " + item);
		}
		
		System.out.println("valid Generator Artifact Options:");
		for (String item : generatorArtifactOptionNames) {
			System.out.println("  " + item);
		}
		System.out.println("valid Generator Default Options:");
		for (String item : generatorDefaultOptionNames) {
			System.out.println("  " + item);
		}
		System.out.println("all valid Generator Options:");
		for (String item : allGeneratorOptionNames) {
			System.out.println("  " + item);
		}
		
		System.out.println("valid Configure Artifact Options:");
		for (String item : configureArtifactOptionNames) {
			System.out.println("  " + item);
		}
		System.out.println("valid Configure Default Options:");
		for (String item : configureDefaultOptionNames) {
			System.out.println("  " + item);
		}
		System.out.println("all valid Configure Options:");
		for (String item : allConfigureOptionNames) {
			System.out.println("  " + item);
		}
	}

	/**
	 * The order of these calls matters: each merge step reads arrays that earlier calls fill, and
	 * the generator merge also reads configureArtifactOptionNames, so the configure maps have to
	 * be built before the generator ones.
	 */
	private OptionValidator()
	{
		createBindOptionMap ();
		createProfilerControlMap ();
		createConfigureArtifactOptionMap ();
		createConfigureDefaultOptionMap ();
		createAllConfigureOptionsArray ();
		createGeneratorArtifactOptionMap ();
		createGeneratorDefaultOptionMap ();
		createAllGeneratorOptionsArray ();
		createBinderArtifactOptionMap ();
		createBinderDefaultOptionMap ();
		createAllBinderOptionsArray ();
	}
	
	public static OptionValidator getInstance ()
	{
		//singleton pattern to make sure we have only one copy of this class in memory
		if (null == myInstance)
		{
			myInstance = new OptionValidator ();
		}
		return myInstance;
	}

	public String[] getValidProfilerControls ()
	{
		return profilerControlNames;
	}
	
	/**
	 * Matches the exact name as given; the profiler names are not changed to upper case here.
	 */
	public boolean isValidProfilerControl (String candidate)
	{
		if (profilerControls.containsKey(candidate)) return true;
		return false;
	}
	
	public String getProfilerControlDescription(String profilerControlName) {
		return profilerControls.get (profilerControlName);
	}
	
	/**
	 * forDefault takes priority over forJava. With forDefault false and forJava false, the
	 * configure artifact names are returned rather than any generator list.
	 */
	public String[] getGeneratorOptionNames(boolean forDefault, boolean forJava) 
	{
		String [] ret;
		
		if (forDefault)
		{
			ret = generatorDefaultOptionNames;
		}
		else if (forJava) 
		{
			ret = generatorArtifactOptionNames;
		}
		else
		{
			ret = configureArtifactOptionNames;
		}
		

		return ret;
	}
	
	public String[] getAllGeneratorOptionNames ()
	{
		return allGeneratorOptionNames;
	}
	
	/**
	 * Returns true for a default name only when forDefault is set, and for a generator or
	 * configure artifact name only when forDefault is false and forJava is true. Every other
	 * combination returns false; for example, a name in the default map with forDefault false and
	 * forJava true is still false unless it is also an artifact name.
	 */
	public boolean isGeneratorOptionName (String candidate, boolean forDefault, boolean forJava)
	{
		boolean ret = false;
		if (forDefault && generatorDefaultOptions.containsKey (candidate))
		{
			ret = true;
		}
		else if (!forDefault && forJava)
		{
			if (generatorArtifactOptions.containsKey (candidate))
			{
				ret = true;
			}
			else if (configureArtifactOptions.containsKey (candidate))
			{
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Searches generator artifact, then configure artifact, then generator default descriptions
	 * and returns the first non-null value, so a name that appears in more than one map gets the
	 * earlier description. Returns null if no map has a description for the name.
	 */
	public String getGeneratorOptionDescription (String generatorOptionName)
	{
		String ret = null;
		ret = generatorArtifactOptions.get (generatorOptionName);
		if (null != ret)
		{
			return ret;
		}
		
		ret = configureArtifactOptions.get (generatorOptionName);
		if (null != ret)
		{
			return ret;
		}
		
		ret = generatorDefaultOptions.get (generatorOptionName);
		return ret;
	}
	
	public String[] getBinderOptionNames(boolean forDefault) 
	{
		String [] ret;
		
		if (forDefault)
		{
			ret = binderDefaultOptionNames;
		}
		else 
		{
			ret = binderArtifactOptionNames;
		}

		return ret;
	}
	
	public String[] getAllBinderOptionNames ()
	{
		return allBinderOptionNames;
	}
	
	/**
	 * With forDefault true, only the default map is checked; with forDefault false, only the
	 * artifact map is checked.
	 */
	public boolean isBinderOptionName (String candidate, boolean forDefault)
	{
		boolean ret = false;
		if (forDefault && binderDefaultOptions.containsKey (candidate))
		{
			ret = true;
		}
		else if (!forDefault)
		{
			if (binderArtifactOptions.containsKey (candidate))
			{
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Artifact descriptions win over default ones when a name is in both maps; the result is null
	 * when neither map holds the name.
	 */
	public String getBinderOptionDescription (String binderOptionName)
	{
		String ret = null;
		ret = binderArtifactOptions.get (binderOptionName);
		if (null != ret)
		{
			return ret;
		}
		
		ret = binderDefaultOptions.get(binderOptionName);
		
		return ret;
	}
	
	public String [] getValidBindOptionNames ()
	{
		return bindOptionNames;
	}
	
	/**
	 * Upper-cases the candidate first, so "action" matches "ACTION". A null candidate throws a
	 * NullPointerException from toUpperCase.
	 */
	public boolean isValidBindOptionName (String candidate)
	{
		if (bindOptions.containsKey (candidate.toUpperCase())) return true;
		return false;
	}

	/**
	 * Unlike isValidBindOptionName, this lookup is case-sensitive: "action" returns null, while
	 * "ACTION" returns its description.
	 */
	public String getBindOptionDescription (String bindOptionName)
	{
		return bindOptions.get(bindOptionName);
	}
	
	public String [] getConfigureOptionNames (boolean forDefault)
	{
		String ret[] = null;
		
		if (forDefault)
		{
			ret = configureDefaultOptionNames;
		}
		else
		{
			ret = configureArtifactOptionNames;
		}
		
		return ret;
	}
	
	public String [] getAllConfigureOptionNames ()
	{
		String ret[] = null;
		
		ret = allConfigureOptionNames;
		
		return ret;
	}
	
	
	public boolean isConfigureOptionName (String candidate, boolean forDefault)
	{
		boolean ret = false;
		
		if (forDefault)
		{
			if (configureDefaultOptions.containsKey (candidate)) ret = true;
		}
		else
		{
			if (configureArtifactOptions.containsKey (candidate)) ret = true;
		}
		
		return ret;
	}
	
	public String getConfigureOptionDescription (String configureOptionName)
	{
		String ret = null;
		ret = configureArtifactOptions.get (configureOptionName);
		if (null != ret)
		{
			return ret;
		}
		
		ret = configureDefaultOptions.get(configureOptionName);
		
		return ret;
	}
	
	private void createConfigureArtifactOptionMap ()
	{
		// Every create...OptionMap method follows this same pattern: fetch the allowed options,
		// skip null entries, record each name in order, and map it to its description.
		PureQueryOption[] infos = PureQueryOptionInformation.getAllowedOptions(Tool.CONFIGURE, PureQueryOptionInformation.PureQueryTypeOfOptions.ARTIFACT_OPTIONS);
		ArrayList<String> tempList = new ArrayList<String> ();
		// A load factor of 1 together with the option count as the initial capacity lets the map
		// hold every entry without resizing. A count of zero is legal and produces an empty map.
		configureArtifactOptions = new HashMap<String, String> (infos.length, 1);
		for (int i = 0; i < infos.length; i++)
		{
			if (null != infos[i])
			{
				tempList.add (infos[i].getOptionName());
				// If a name repeats, the later description replaces the earlier one in the map,
				// while tempList keeps both copies of the name.
				configureArtifactOptions.put (infos[i].getOptionName(), infos[i].getDescription());
			}
		}
		configureArtifactOptionNames = tempList.toArray(new String[tempList.size()]);
	}
	
	private void createConfigureDefaultOptionMap ()
	{
		PureQueryOption[] infos = PureQueryOptionInformation.getAllowedOptions(Tool.CONFIGURE, PureQueryOptionInformation.PureQueryTypeOfOptions.DEFAULT_OPTIONS);
		ArrayList<String> tempList = new ArrayList<String> ();
		configureDefaultOptions = new HashMap<String, String> (infos.length, 1);
		for (int i = 0; i < infos.length; i++)
		{
			if (null != infos[i])
			{
				tempList.add (infos[i].getOptionName());
				configureDefaultOptions.put (infos[i].getOptionName(), infos[i].getDescription());
			}
		}
		configureDefaultOptionNames = tempList.toArray(new String[tempList.size()]);
	}
	
	private void createAllConfigureOptionsArray ()
	{
		// The result has no duplicates, but it does not keep the artifact-then-default order.
		allConfigureOptionNames = mergeStringArrays (configureArtifactOptionNames, configureDefaultOptionNames);
	}
	
	/**
	 * Pairs names with descriptions by index, so the two bind arrays must stay the same length and
	 * in the same order. If there were fewer descriptions than names, this loop would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private void createBindOptionMap ()
	{
		bindOptions = new HashMap<String, String>(bindOptionNames.length, 1);
		for (int i = 0; i < bindOptionNames.length; i++)
		{
			bindOptions.put (bindOptionNames[i], bindOptionDescriptions[i]);
		}
	}
	
	private void createProfilerControlMap ()
	{
		// Unlike the other lists, the profiler controls come from the capture options that
		// Configure reports for the JCC global properties, not from PureQueryOptionInformation.
		PureQueryOption[] infos = Configure.getCaptureOptionsForJCCGlobalProperties();
		ArrayList<String> tempList = new ArrayList<String> ();
		profilerControls = new HashMap<String, String> (infos.length, 1);
		for (int i = 0; i < infos.length; i++)
		{
			if (null != infos[i])
			{
				tempList.add (infos[i].getOptionName());
				profilerControls.put (infos[i].getOptionName(), infos[i].getDescription());
			}
		}
		profilerControlNames = tempList.toArray(new String[tempList.size()]);
	}
	

	private void createGeneratorArtifactOptionMap ()
	{
		PureQueryOption[] infos = PureQueryOptionInformation.getAllowedOptions(Tool.GENERATOR, PureQueryOptionInformation.PureQueryTypeOfOptions.ARTIFACT_OPTIONS);
		ArrayList<String> tempList = new ArrayList<String> ();
		generatorArtifactOptions = new HashMap<String, String> (infos.length, 1);
		for (int i = 0; i < infos.length; i++)
		{
			if (null != infos[i])
			{
				tempList.add (infos[i].getOptionName());
				generatorArtifactOptions.put (infos[i].getOptionName(), infos[i].getDescription());
			}
		}
		generatorArtifactOptionNames = tempList.toArray(new String[tempList.size()]);
	}
	
	private void createGeneratorDefaultOptionMap ()
	{
		//since, in practice, we don't need Generator-only default options, then for
		//simplicity's sake we will use the combination of Generator and Configure default options
		PureQueryOption[] infos = PureQueryOptionInformation.getAllowedOptions(Tool.GENERATOR_OR_CONFIGURE, PureQueryOptionInformation.PureQueryTypeOfOptions.DEFAULT_OPTIONS);
		ArrayList<String> tempList = new ArrayList<String> ();
		generatorDefaultOptions = new HashMap<String, String> (infos.length, 1);
		for (int i = 0; i < infos.length; i++)
		{
			if (null != infos[i])
			{
				tempList.add (infos[i].getOptionName());
				generatorDefaultOptions.put (infos[i].getOptionName(), infos[i].getDescription());
			}
		}
		generatorDefaultOptionNames = tempList.toArray(new String[tempList.size()]);
	}
	
	private void createAllGeneratorOptionsArray ()
	{
		// Merges three lists in two steps: the generator artifact and default names first, then
		// the configure artifact names. That reuse of the configure list is why the configure maps
		// must already be built when this runs.
		allGeneratorOptionNames = mergeStringArrays (mergeStringArrays(generatorArtifactOptionNames, generatorDefaultOptionNames), configureArtifactOptionNames);
	}
	
	private void createBinderArtifactOptionMap ()
	{
		PureQueryOption[] infos = PureQueryOptionInformation.getAllowedOptions(Tool.BINDER, PureQueryOptionInformation.PureQueryTypeOfOptions.ARTIFACT_OPTIONS);
		ArrayList<String> tempList = new ArrayList<String> ();
		binderArtifactOptions = new HashMap<String, String> (infos.length, 1);
		for (int i = 0; i < infos.length; i++)
		{
			if (null != infos[i])
			{
				tempList.add (infos[i].getOptionName());
				binderArtifactOptions.put (infos[i].getOptionName(), infos[i].getDescription());
			}
		}
		binderArtifactOptionNames = tempList.toArray(new String[tempList.size()]);
	}
	
	private void createBinderDefaultOptionMap ()
	{
		PureQueryOption[] infos = PureQueryOptionInformation.getAllowedOptions(Tool.BINDER, PureQueryOptionInformation.PureQueryTypeOfOptions.DEFAULT_OPTIONS);
		ArrayList<String> tempList = new ArrayList<String> ();
		binderDefaultOptions = new HashMap<String, String> (infos.length, 1);
		for (int i = 0; i < infos.length; i++)
		{
			if (null != infos[i])
			{
				tempList.add (infos[i].getOptionName());
				binderDefaultOptions.put (infos[i].getOptionName(), infos[i].getDescription());
			}
		}
		binderDefaultOptionNames = tempList.toArray(new String[tempList.size()]);
	}
	
	private void createAllBinderOptionsArray ()
	{
		allBinderOptionNames = mergeStringArrays (binderArtifactOptionNames, binderDefaultOptionNames);
	}
	
	
	/**
	 * Returns the union of both arrays without duplicates, in HashSet iteration order rather than
	 * input order. For example, {"A","B"} merged with {"B","C"} gives three names, A, B and C, in
	 * some order. A null array argument throws a NullPointerException in the for-each loop.
	 */
	private String[] mergeStringArrays (String[] array1, String[] array2)
	{
		HashSet <String> tempSet = new HashSet <String> ();
		for (String name : array1)
		{
			tempSet.add (name);
		}
		for (String name : array2)
		{
			if (!tempSet.contains(name))
			{
				tempSet.add (name);
			}
		}
		
		// Sizing the array to the set lets toArray fill it in place instead of allocating a new
		// one.
		String[] retArray = new String[tempSet.size()];
		return tempSet.toArray(retArray);
	}
	

	/**
	 * Fixed list of 26 bind option names in upper case; isValidBindOptionName relies on the upper
	 * case to accept input in any case.
	 */
	private final static String[] bindOptionNames = {
		"ACTION",
		"BLOCKING",
		"COLLECTION",
		"DEC",
		"DEGREE",
		"DYNAMICRULES",
		"EXPLAIN",
		"EXPLSNAP",
		"FUNCPATH",
		"GENERIC",
		"GRANT",
		"KEEPDYNAMIC",
		"MESSAGE", 
		"NOREOPT",
		"OPTHINT",
		"OPTPROFILE",
		"OWNER",
		"PATH",
		"QUALIFIER",
		"QUERYOPT",
		"RELEASE",
		"REOPT",
		"SQLERROR",
		"SQLWARN",
		"TEXT",
		"VALIDATE"
	};

	/**
	 * Index i here is the description for bindOptionNames[i]. Some entries start with a LUW-only
	 * or non-LUW-only notice from ResourceLoader, followed by a newline and then the option's own
	 * text.
	 */
	private final static String[] bindOptionDescriptions = {
		ResourceLoader.BindOptionDescriptionACTION,
		ResourceLoader.BindOptionDescriptionBLOCKING,
		ResourceLoader.BindOptionDescriptionCOLLECTION,
		ResourceLoader.BindOptionNONLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionDEC,
		ResourceLoader.BindOptionDescriptionDEGREE,
		ResourceLoader.BindOptionDescriptionDYNAMICRULES,
		ResourceLoader.BindOptionDescriptionEXPLAIN,
		ResourceLoader.BindOptionLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionEXPLSNAP,
		ResourceLoader.BindOptionLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionFUNCPATH,
		ResourceLoader.BindOptionDescriptionGENERIC,
		ResourceLoader.BindOptionDescriptionGRANT,
		ResourceLoader.BindOptionNONLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionKEEPDYNAMIC,
		ResourceLoader.BindOptionDescriptionMESSAGES,
		ResourceLoader.BindOptionNONLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionNOREOPT_VARS,
		ResourceLoader.BindOptionNONLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionOPTHINT,
		ResourceLoader.BindOptionLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionOPTPROFILE,
		ResourceLoader.BindOptionDescriptionOWNER,
		ResourceLoader.BindOptionNONLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionPATH,
		ResourceLoader.BindOptionDescriptionQUALIFIER,
		ResourceLoader.BindOptionLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionQUERYOPT,
		ResourceLoader.BindOptionNONLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionRELEASE,
		ResourceLoader.BindOptionDescriptionREOPT,
		ResourceLoader.BindOptionDescriptionSQLERROR,
		ResourceLoader.BindOptionDescriptionSQLWARN,
		ResourceLoader.BindOptionNONLUWOnly + "\n" + ResourceLoader.BindOptionDescriptionTEXT,
		ResourceLoader.BindOptionDescriptionVALIDATE
	};
	
}
