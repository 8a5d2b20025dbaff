/*
 * Fixed set of package targets implementing EMF's Enumerator, each constant carrying an int value,
 * a name and a literal. Three lookups map a literal, a name or an int back to a constant and
 * return null when nothing matches. getNlsString turns a constant into a Messages text on first
 * use and keeps it in a per-constant field for later calls.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SPackageTarget implements Enumerator{
	/**
	 * Name drops the underscores and literal keeps them, so NETEZZANPS has name "NETEZZANPS" and
	 * literal "NETEZZA_NPS"; ACCELERATOR, HOST and RPM use the same string for both.
	 */
	ACCELERATOR(0, "ACCELERATOR", "ACCELERATOR"),
	HOST(1, "HOST", "HOST"),
	NETEZZANPS(2, "NETEZZANPS", "NETEZZA_NPS"),
	NETEZZAFDT(3, "NETEZZAFDT", "NETEZZA_FDT"),
	NETEZZAHPF(4, "NETEZZAHPF", "NETEZZA_HPF"),
	ACCESSSERVER(5, "ACCESSSERVER", "ACCESS_SERVER"),
	REPLICATIONENGINE(6, "REPLICATIONENGINE", "REPLICATION_ENGINE"),
	RPM(7, "RPM", "RPM");

	/**
	 * These int constants equal each constant's value and serve as case labels in get(int) and
	 * initNlsString, which need compile-time constants.
	 */
	public static final int ACCELERATOR_VALUE = 0;
	public static final int HOST_VALUE = 1;
	public static final int NETEZZANPS_VALUE = 2;
	public static final int NETEZZAFDT_VALUE = 3;
	public static final int NETEZZAHPF_VALUE = 4;
	public static final int ACCESSSERVER_VALUE = 5;
	public static final int REPLICATIONENGINE_VALUE = 6;
	public static final int RPM_VALUE = 7;

	/**
	 * Array order follows the int values 0 to 7, and both string lookups scan it in this order.
	 */
	private static final SPackageTarget[] VALUES_ARRAY=new SPackageTarget[] {
		ACCELERATOR, HOST, NETEZZANPS, NETEZZAFDT, NETEZZAHPF, ACCESSSERVER,
		REPLICATIONENGINE, RPM };

	/**
	 * Read-only list view over VALUES_ARRAY, so callers cannot change the lookup table.
	 */
	public static final List<SPackageTarget> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal: "NETEZZA_NPS" finds NETEZZANPS while
	 * "NETEZZANPS" yields null; a null argument also yields null because equals(null) is false.
	 */
	public static SPackageTarget get(String literal) {
		for (int i=0; i<VALUES_ARRAY.length; ++i) {
			SPackageTarget result = VALUES_ARRAY[i];
			if(result.toString().equals(literal)){
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against the underscore-free name: "NETEZZANPS" finds NETEZZANPS, while
	 * "NETEZZA_NPS" returns null here.
	 */
	public static SPackageTarget getByName(String name) {
		for (int i=0; i<VALUES_ARRAY.length; ++i) {
			SPackageTarget result=VALUES_ARRAY[i];
			if(result.getName().equals(name)){
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 through 7 map to a constant, for example 5 gives ACCESSSERVER; any other int falls
	 * past the switch and returns null.
	 */
	public static SPackageTarget get(int value) {
		switch (value) {
		case ACCELERATOR_VALUE:
			return ACCELERATOR;
		case HOST_VALUE:
			return HOST;
		case NETEZZANPS_VALUE:
			return NETEZZANPS;
		case NETEZZAFDT_VALUE:
			return NETEZZAFDT;
		case NETEZZAHPF_VALUE:
			return NETEZZAHPF;
		case ACCESSSERVER_VALUE:
			return ACCESSSERVER;
		case REPLICATIONENGINE_VALUE:
			return REPLICATIONENGINE;
		case RPM_VALUE:
			return RPM;
		}
		return null;
	}
	
	/**
	 * Picks the Messages string for this constant's value; the default branch throws
	 * UnknownValueException for a value outside the eight cases.
	 */
	private final String initNlsString(){
		switch (this.value) {
		case ACCELERATOR_VALUE:
			return Messages.SPackageTarget_Accelerator;
		case HOST_VALUE:
			return Messages.SPackageTarget_File;
		case NETEZZANPS_VALUE:
			return Messages.SPackageTarget_Netezza_Server_NPS;
		case NETEZZAFDT_VALUE:
			return Messages.SPackageTarget_Netezza_Firmware_FDT;
		case NETEZZAHPF_VALUE:
			return Messages.SPackageTarget_Netezza_platform_HPF;
		case ACCESSSERVER_VALUE:
			return Messages.SPackageTarget_Access_Server;
		case REPLICATIONENGINE_VALUE:
			return Messages.SPackageTarget_Replication_engine;
		case RPM_VALUE:
			return Messages.SPackageTarget_Target_RPM_Label;
		default:
			throw new UnknownValueException(this);
		}
	}
	
	private final int value;
	private final String name;
	private final String literal;
	/**
	 * Not final and starts null; getNlsString fills it lazily.
	 */
	private String nlsString;

	private SPackageTarget(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * The first call computes the text through initNlsString and stores it; later calls return the
	 * stored string.
	 */
	public String getNlsString() {
		if (nlsString == null) {
			nlsString = initNlsString();
		}
		return nlsString;
	}

	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal rather than the enum constant name, and get(String) relies on this for
	 * its matching.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
