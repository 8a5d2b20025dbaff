package com.ibm.datatools.dsoe.common.da;

/**
 * The statements of the workload control center's executor of a DB2 V9 connection
 * (WCCStaticSQLExecutorImplV9), by number; its own catalog is in no part. As WCCSQLsV10 holds them:
 * the V8 catalog's text wherever it agrees with this version's translated bodies (the inserts,
 * batches and deletes it has) or, for the queries and updates it has none of, with the V10 ones;
 * and the statements of V9 only whose texts their bodies, callers and tables tell (3015, 3038); the
 * others are empty.
 */
class WCCSQLsV9 {

	/** Numbers of the statements that are WCCSQLsV8's. */
	private static final int[] FROM_V8 = {
			1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1012, 1013, 1014, 1016, 1018,
			1019, 1020, 1021, 1022, 1023, 1024, 1025, 1027, 1028, 1029, 1030, 1031, 1034, 1038, 1040, 1042,
			1043, 1045, 1046, 1047, 1048, 1051, 1052, 1053, 1054, 1055, 1057, 1058, 1059, 1060, 1064, 1065,
			1066, 1067, 1068, 1069, 1070, 1071, 1072, 1073, 1075, 1076, 1077, 1078, 1079, 1080, 1081, 1083,
			1084, 1086, 1087, 1089, 1090, 1091, 1092, 1093, 1094, 1095, 1096, 1102, 1103, 1104, 1105, 1106,
			1107, 1108, 1109, 1110, 1134, 1147, 1149, 1150, 1151, 1155, 1157, 1159, 1160, 1161, 1162, 1171,
			1172, 1175, 1177, 1178, 1179, 1180, 1188, 1189, 1190, 2001, 2002, 2003, 2004, 2005, 2006, 2007,
			2008, 2009, 2010, 2011, 2012, 2013, 2014, 2015, 2016, 2020, 2021, 2022, 2023, 2024, 2025, 2026,
			2027, 2028, 2029, 2030, 2031, 2032, 2033, 2034, 2035, 2036, 2037, 2038, 2039, 2040, 2041, 2042,
			2043, 2044, 2045, 2046, 2047, 2048, 2049, 2050, 2051, 2052, 2053, 2054, 2055, 2056, 2057, 2058,
			2059, 2060, 2061, 2062, 2063, 2064, 2065, 2066, 2067, 2068, 2069, 2080, 2082, 2083, 2084, 2085,
			2086, 2087, 2088, 2089, 2090, 2092, 2095, 2096, 2101, 2102, 2103, 3001, 3002, 3003, 3004, 3005,
			3006, 3007, 3008, 3009, 3010, 3011, 3013, 3014, 3016, 3017, 3019, 3020, 3021, 3022, 3023, 3037,
			4001, 4002, 4003, 4004, 4005, 4006, 4007, 4008, 4009, 4010, 4011, 4012, 4013, 4014, 4015, 4016,
			4017, 4018, 4019, 4020, 4021, 4022, 4023, 4024, 4025, 4026, 4027, 4028, 4029, 4030, 4031, 4032,
			4033, 4034, 4035, 4036, 4037, 4038, 4039, 4040, 4041, 4042, 4043, 4044, 4045, 4046, 4047, 4048,
			4049, 4050, 4051, 4052, 4053, 4054, 4055, 4056, 4057, 4058, 4059, 4060, 4061, 4062, 4063, 4064,
			4065, 4066, 4067, 4068, 4069, 4070, 4071, 4072, 4073, 4074, 4075, 4076, 4077, 4078, 4079, 4080,
			4081, 4082, 4083, 4084, 4085, 4086, 4087, 4088, 4089, 4090, 4091, 4092, 4093, 4094, 4095, 4096,
			4097, 4098, 4099, 4100, 4101, 4102, 4103, 4104, 4105, 4106, 4107, 4108, 4110, 4113
	};

	/** Numbers of the statements that are WCCSQLsV8CM's. */
	private static final int[] FROM_V8CM = {
			1191
	};

	/**
	 * 3015: a monitor profile's attribute, as ProfileManager and ProfileAttribute add it (its
	 * identifier, keywords and the three attributes), into the monitor table DSN_PROFILE_ATTRIBUTES
	 * whose columns take them in the order the translated body binds them.
	 */
	private static final String INSERT_PROFILE_ATTRIBUTE = "INSERT INTO SYSIBM.DSN_PROFILE_ATTRIBUTES(PROFILEID, KEYWORDS, ATTRIBUTE1, ATTRIBUTE2, ATTRIBUTE3) " //$NON-NLS-1$
			+ "VALUES(:hostVar_0, :hostVar_1, :hostVar_2, :hostVar_3, :hostVar_4)"; //$NON-NLS-1$

	/**
	 * 3038: a statement's runtime statistics of one data sharing member, as CheckMonitor adds them
	 * there instead of 3016 (the same values and the member's name after them): 3016's row into the
	 * members' table DSN_WCC_STMT_RTDS, with its GROUP_MEMBER column, as 3037 writes that table.
	 */
	private static final String INSERT_MEMBER_RUNTIME =
			"INSERT INTO DB2OSC.DSN_WCC_STMT_RTDS(ENDTS, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, "
			+ "STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, "
			+ "STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, "
			+ "STAT_RIDLIMT, STAT_RIDSTOR, AVG_STAT_GPAG, AVG_STAT_SYNR, AVG_STAT_WRIT, AVG_STAT_EROW, "
			+ "AVG_STAT_PROW, AVG_STAT_SORT, AVG_STAT_INDX, AVG_STAT_RSCN, AVG_STAT_PGRP, AVG_STAT_ELAP, "
			+ "AVG_STAT_CPU, AVG_STAT_SUS_SYNIO, AVG_STAT_SUS_LOCK, AVG_STAT_SUS_SWIT, AVG_STAT_SUS_GLCK, "
			+ "AVG_STAT_SUS_OTHR, AVG_STAT_SUS_OTHW, AVG_STAT_RIDLIMT, AVG_STAT_RIDSTOR, EXCEPTION_COUNT, "
			+ "INSTID, BEGINTS, GROUP_MEMBER) VALUES(:hostVar_0, :hostVar_1, :hostVar_2, :hostVar_3, "
			+ ":hostVar_4, :hostVar_5, :hostVar_6, :hostVar_7, :hostVar_8, :hostVar_9, :hostVar_10, "
			+ ":hostVar_11, :hostVar_12, :hostVar_13, :hostVar_14, :hostVar_15, :hostVar_16, :hostVar_17, "
			+ ":hostVar_18, :hostVar_19, :hostVar_20, :hostVar_21, :hostVar_22, :hostVar_23, :hostVar_24, "
			+ ":hostVar_25, :hostVar_26, :hostVar_27, :hostVar_28, :hostVar_29, :hostVar_30, :hostVar_31, "
			+ ":hostVar_32, :hostVar_33, :hostVar_34, :hostVar_35, :hostVar_36, :hostVar_37, :hostVar_38, "
			+ ":hostVar_39, :hostVar_40, :hostVar_41, :hostVar_42, :hostVar_43)"; //$NON-NLS-1$

	static String getSQL(int sqlNo) {
		if (sqlNo == 3015)
			return INSERT_PROFILE_ATTRIBUTE;
		if (sqlNo == 3038)
			return INSERT_MEMBER_RUNTIME;
		return WCCSQLsV10.getSQL(sqlNo, FROM_V8, FROM_V8CM);
	}

	static String[] getSqls() {
		String[] shared = WCCSQLsV10.getSqls(FROM_V8, FROM_V8CM);
		String[] sqls = new String[shared.length + 2];
		System.arraycopy(shared, 0, sqls, 0, shared.length);
		sqls[shared.length] = INSERT_PROFILE_ATTRIBUTE;
		sqls[shared.length + 1] = INSERT_MEMBER_RUNTIME;
		return sqls;
	}
}
