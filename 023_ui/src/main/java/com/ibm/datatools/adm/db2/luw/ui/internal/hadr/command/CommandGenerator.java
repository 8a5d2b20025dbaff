/*
 * Builds DB2 command scripts for setting up and managing an HADR primary/standby pair, as lists of
 * text lines that each hold one statement or one comment line starting with "-- ". Each static
 * method reads the primary, standby, backup/restore, client-reroute or manage option objects and
 * returns a new list, so callers can concatenate the lists in script order. The only shared state
 * is the commentChar prefix. The configuration lists carry no ATTACH or CONNECT of their own. The
 * QUIESCE and CONNECT RESET that close the primary configuration presume an open connection, such
 * as the CONNECT TO line from generateConnecttoStatement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.manage.HadrPairDatabase;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.manage.ManageOptions;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.ArrayList;

/**
 * Command generation class
 *
 */
public class CommandGenerator {

	public static String copyright() {
		return ( "Licensed Materials - Property of IBM 5724-X85 © " ) +
		        "Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +
		        "US Government Users Restricted Rights - Use, duplication or disclosure " +
		        "restricted by GSA ADP Schedule Contract with IBM Corp." ;
	}

	/**
	 * Every method prefixes its descriptive lines with this value. Because it is a mutable static,
	 * reassigning it changes the output of all later calls.
	 */
	static public String commentChar = "-- ";


	/**
	 *
	 * @return comment lines about files to be made available on the standby system
	 */
	static public ArrayList<String> generatecomment(StandbyDb standbyDb, BackupAndRestoreOptions barOptions){
		ArrayList<String> al =  new ArrayList<String>();
		if( standbyDb.isUseExistingStandbyDb() == false )
		{
			if( barOptions.isImageOnStandbySystem() == false)
			{

				// Stays empty when the path is missing or empty, so no image name is shown.
				String backupImange = "";
				String imageDirPath = barOptions.getBackupImageFile();

				// A missing or empty path leaves the image name empty.
				if ( imageDirPath != null && imageDirPath.length() > 0)
				{
					// A leading "/" is taken as a Unix path and split on "/"; anything else is
					// split on "\\". Example: "/db2/bk/SAMPLE.0" yields "SAMPLE.0" and
					// "C:\\bk\\img" yields "img". A path with no matching separator is kept whole,
					// because lastIndexOf gives -1 and the substring starts at 0.
					if( imageDirPath.startsWith("/"))
					{
						backupImange = imageDirPath.substring(imageDirPath.lastIndexOf("/")+1, imageDirPath.length());
					}
					else
					{
						backupImange = imageDirPath.substring(imageDirPath.lastIndexOf("\\")+1, imageDirPath.length());
					}

				}

				al.add(  commentChar + "Backup image " +backupImange + " should be copied on standby system " +  standbyDb.getHostName()
								+"  at location " +  barOptions.getRestoreDbPath() );
			}
		}

		// Both a null array and a zero-length array skip this line.
		if( standbyDb.getSelectedCopyObjects() !=null && standbyDb.getSelectedCopyObjects().length > 0)
		{
			al.add(  commentChar +" All user-defined objects should be available on standby system " + standbyDb.getHostName() );
		}

		return al;
	}

	/**
	 *
	 * @return SQL statements
	 */
	static public ArrayList<String> generateStartHadrOnPrimary( PrimaryDb primaryDb, boolean generateConnect ){
		ArrayList<String> al =  new ArrayList<String>();

		al.add(  commentChar +" Start HADR on primary database - "  + primaryDb.getDbName()  + " , host (instance) - " + primaryDb.getHostName()
		           	  + " (" + primaryDb.getLocalInstanceName() + ")" );

		if( generateConnect ) {
			al.add( "ATTACH TO " + ModelPrimitives.delimitedIdentifier(primaryDb.getProfileName()) );
		}

		 al.add(  "DEACTIVATE DATABASE " + primaryDb.getDbName() );

		al.add("START HADR ON DATABASE " +  primaryDb.getDbName() + " AS PRIMARY");

		return al;
	}


	/**
	 *
	 * @return SQL statements
	 */
	static public ArrayList<String> generateStartHadrOnStandby( StandbyDb standbyDb, boolean generateConnect ){
		ArrayList<String> al =  new ArrayList<String>();
		al.add(  commentChar +" Start HADR on standby database - "   + standbyDb.getDbName() );
		if( generateConnect ) {
			al.add( "ATTACH TO " + ModelPrimitives.delimitedIdentifier(standbyDb.getProfileName()) );
		}

		al.add(  "DEACTIVATE DATABASE " + standbyDb.getDbName() );

		al.add("START HADR ON DATABASE " +  standbyDb.getDbName() + " AS STANDBY");

		return al;
	}


	/**
	 *
	 * @return SQL statements
	 */
	static public ArrayList<String> generateConnectStatement( StandbyDb standbyDb){
		ArrayList<String> al =  new ArrayList<String>();

		al.add( commentChar + " Configure Standby database "  );
		al.add("ATTACH TO " + ModelPrimitives.delimitedIdentifier(standbyDb.getProfileName()));
		return al;
	}



	/**
	 *
	 * @return SQL statements
	 */
	static public ArrayList<String> generateConnecttoStatement( PrimaryDb primaryDb){
		ArrayList<String> al =  new ArrayList<String>();


		al.add("CONNECT TO " + ModelPrimitives.delimitedIdentifier(primaryDb.getProfileName()));

		return al;
	}


	/**
	 *
	 * @return SQL statements
	 */
	static public ArrayList<String> generateRestoreCommand( StandbyDb standbyDb, BackupAndRestoreOptions barOptions){
		ArrayList<String> al =  new ArrayList<String>();

		// A null standby, a reused existing standby or a missing profile leaves nothing to
		// restore, so the result is an empty list with no comment line.
		if( standbyDb== null ||  standbyDb.isUseExistingStandbyDb() == true 
				|| standbyDb.getProfileName() == null) {
			//exist standby case
			return al;
		}

		al.add( commentChar +" Restore database on standby system - " + standbyDb.getHostName() );

		// The whole RESTORE statement is assembled as one line. The backup media decides which
		// source clause follows the database name.
		StringBuffer sb = new StringBuffer();
		sb.append( "RESTORE DATABASE " + standbyDb.getDbName() );



		// TSM and XBSA both become "USE <media>". For example, TSM with four sessions enabled
		// gives "RESTORE DATABASE SAMPLE USE TSM OPEN 4 SESSIONS".
		if(barOptions.getBackupMedia().equals( IAManager.HADR_BACKUPDB_TSM)   || barOptions.getBackupMedia().equals( IAManager.HADR_BACKUPDB_XBSA)) {
			sb.append( " USE " + barOptions.getBackupMedia() + " " ) ;

			if (barOptions.isNumberOfSessionsEnabled() )
			  {
				sb.append( "OPEN " +    barOptions.getNumberOfSessions() + " SESSIONS"  ) ;
			  }

		}else
		if(barOptions.getBackupMedia().equals( IAManager.HADR_BACKUPDB_VENDORDLL) ) {

			// The vendor library location is quoted in the LOAD clause. The trailing spaces
			// separate it from the optional OPEN clause.
			sb.append( " LOAD \"" + barOptions.getLocation() + "\"  " ) ;

			if (barOptions.isNumberOfSessionsEnabled() )
			   {
				sb.append( "OPEN " +  barOptions.getNumberOfSessions() + " SESSIONS" ) ;

			}
		}else
		if(barOptions.getBackupMedia().equals( IAManager.HADR_BACKUPDB_TAPE)) {
			sb.append( " FROM \"" + barOptions.getLocation() + "\""   ) ;

		}else {
			// Any other media reads from the restore path. This is the same location that
			// generatecomment tells the user to copy the image to.
			sb.append( " FROM \"" + barOptions.getRestoreDbPath() + "\""   ) ;
		}

		// A length above 1 is required, so a one-character value is skipped just like an empty
		// one.
		if(barOptions.getTakenAt().length() >1  )
		{
			sb.append( " TAKEN AT " + barOptions.getTakenAt()   ) ;
		}

		// Always appended, so every generated restore replaces the history file and runs without
		// prompting.
		sb.append( " REPLACE HISTORY FILE WITHOUT PROMPTING");

		al.add(sb.toString());
		return al;
	}




	/**
	 *
	 * @return SQL statements
	 */
	static public ArrayList<String> generatePrimaryDbConfig( PrimaryDb primaryDb, StandbyDb standbyDb, ACRParams acrParams){
		ArrayList<String> al =  new ArrayList<String>();

		String priDBName  = primaryDb.getDbName() ;
		al.add( commentChar + " Configure Primary database " );

		if( acrParams.isEnabled ) {

			al.add(commentChar + " Update primary database for automatic client reroute");
			al.add(  "UPDATE ALTERNATE SERVER FOR DATABASE " + primaryDb.getDbName() + " USING HOSTNAME " + acrParams.getAlternatePrimaryHostName() +
			                   " PORT " + acrParams.getAlternatePrimaryPortNumber() );

		}

		al.add(commentChar + " Update HADR configuration parameters for primary database");

		if( primaryDb.isLogIndexBuild()) {
			al.add( "UPDATE DB CFG FOR " + priDBName + " USING LOGINDEXBUILD ON "   );
		}

		if( primaryDb.isIndexRec()) {
			al.add( "UPDATE DB CFG FOR " + priDBName + " USING INDEXREC RESTART "   );
		}


		// Local values come from primaryDb and remote values from standbyDb.
		// generateStandbyDbConfig swaps the two sides, so each side's remote settings equal the
		// other side's local settings.
		al.add( "UPDATE DB CFG FOR " + priDBName + " USING " + "HADR_LOCAL_HOST" + " "+ primaryDb.getLocalHost() );
		al.add( "UPDATE DB CFG FOR " + priDBName + " USING " + "HADR_LOCAL_SVC" + " "  +  primaryDb.getLocalServiceNameOrPort() );
		al.add( "UPDATE DB CFG FOR " + priDBName + " USING " + "HADR_REMOTE_HOST" + " "  +  standbyDb.getLocalHost() );
		al.add( "UPDATE DB CFG FOR " + priDBName + " USING " + "HADR_REMOTE_SVC" + " "  +  standbyDb.getLocalServiceNameOrPort() );
		al.add( "UPDATE DB CFG FOR " + priDBName + " USING " + "HADR_REMOTE_INST" + " "  +  standbyDb.getLocalInstanceName() );
		al.add( "UPDATE DB CFG FOR " + priDBName + " USING " + "HADR_SYNCMODE" + " "  +  primaryDb.getSyncMode() );
		al.add( "UPDATE DB CFG FOR " + priDBName + " USING " + "HADR_TIMEOUT" + " "  +  primaryDb.getTimeOut() );
		al.add( "UPDATE DB CFG FOR " + priDBName + " USING " + "HADR_PEER_WINDOW" + " "  +  primaryDb.getPeerWindowSize() );
		// Connections are forced off and the database is deactivated, so the updated configuration
		// is picked up at the next activation. CONNECT RESET then ends the session.
		al.add(  "QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"   );
		al.add(  "DEACTIVATE DATABASE " + primaryDb.getDbName() );
		al.add(  "UNQUIESCE DATABASE"   );
		al.add(  "CONNECT RESET");
		return al;
	}


	/**
	 *
	 * @return SQL statements
	 */
	static public ArrayList<String> generateStandbyDbConfig( PrimaryDb primaryDb, StandbyDb standbyDb, ACRParams acrParams){
		ArrayList<String> al =  new ArrayList<String>();
		String standbyDbName  = standbyDb.getDbName() ;

		if( acrParams.isEnabled  ) {

			al.add(commentChar + " Update standby database for automatic client reroute");
			al.add(  "UPDATE ALTERNATE SERVER FOR DATABASE " + standbyDbName + " USING HOSTNAME " + acrParams.getAlternateStandbyHostName() +
					" PORT " + acrParams.getAlternateStandbyPortNumber() );
		}

		al.add(commentChar + " Update HADR configuration parameters for standby database");


		// Both index flags are read from primaryDb, so the standby receives the same LOGINDEXBUILD
		// and INDEXREC choices as the primary. Sync mode, timeout and peer window come from
		// standbyDb.
		if( primaryDb.isLogIndexBuild()) {
			al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING LOGINDEXBUILD ON "   );
		}

		if( primaryDb.isIndexRec()) {
			al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING INDEXREC RESTART "   );
		}


		al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING " + "HADR_LOCAL_HOST" + " "+ standbyDb.getLocalHost() );
		al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING " + "HADR_LOCAL_SVC" + " "  +  standbyDb.getLocalServiceNameOrPort() );
		al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING " + "HADR_REMOTE_HOST" + " "  +  primaryDb.getLocalHost() );
		al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING " + "HADR_REMOTE_SVC" + " "  +  primaryDb.getLocalServiceNameOrPort() );
		al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING " + "HADR_REMOTE_INST" + " "  +  primaryDb.getLocalInstanceName() );
		al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING " + "HADR_SYNCMODE"  + " "  +  standbyDb.getSyncMode() );
		al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING " + "HADR_TIMEOUT"  + " "  +  standbyDb.getTimeOut() );
		al.add( "UPDATE DB CFG FOR " + standbyDbName + " USING " + "HADR_PEER_WINDOW"  + " "  +  standbyDb.getPeerWindowSize() );

		return al;
	}

	/**
	 *
	 * @return SQL statements
	 */
	static public ArrayList<String> generateManageCommands( HadrPairDatabase primaryDb, HadrPairDatabase standbyDb, ManageOptions manageOptions){
		ArrayList<String> al =  new ArrayList<String>();

		if( manageOptions == null || primaryDb == null || standbyDb == null ) {
			return al;
		}

		String dbName  = primaryDb.getDbName() ;

		if( manageOptions.isGenerateStandby()) {

			// A profile chosen in ManageOptions overrides the pair database's own profile name.
			// Either one is quoted as a delimited identifier.
			al.add("ATTACH TO  " + ((manageOptions.getStandbyProfile() == null) ? ModelPrimitives.delimitedIdentifier(standbyDb.getProfileName()) : ModelPrimitives.delimitedIdentifier(manageOptions.getStandbyProfile().getName())) );

			switch ( manageOptions.getStandbyOption()) {
			    case 1: // start as standby
					al.add(  "DEACTIVATE DATABASE " + standbyDb.getDbName() );
					al.add(  "START HADR ON DATABASE " + dbName   + " AS STANDBY");
			    	break;

			    case 2: // stop hadr
					al.add(  "DEACTIVATE DATABASE " + standbyDb.getDbName() );
					al.add(  "STOP HADR ON DATABASE " + dbName  );
			    	break;
			    // Takeover activates the standby database before issuing TAKEOVER; " BY FORCE " is
			    // appended only when the force flag is set.
			    case 3: // takeover
					al.add(  "ACTIVATE DATABASE " + standbyDb.getDbName() );
					al.add("TAKEOVER HADR ON DATABASE " + dbName   + ((manageOptions.isStandbyTakeoverByForce()) ? " BY FORCE " : ""));
			    	break;
				default:
					break;
			}
		}


		if( manageOptions.isGeneratePrimary()) {

			al.add("ATTACH TO " + ((manageOptions.getPrimaryProfile() == null) ? ModelPrimitives.delimitedIdentifier(primaryDb.getProfileName()) : ModelPrimitives.delimitedIdentifier(manageOptions.getPrimaryProfile().getName())) );


			switch ( manageOptions.getPrimayOption()) {

		    // " BY FORCE " is added to START HADR AS PRIMARY only when isPrimaryStartByForce is
		    // true; otherwise the statement ends after PRIMARY.
		    case 1:// start as primary
				al.add(  "DEACTIVATE DATABASE " + standbyDb.getDbName() );
				al.add(  "START HADR ON DATABASE " + dbName   + " AS PRIMARY" +((manageOptions.isPrimaryStartByForce()) ? " BY FORCE " : ""));
		    	break;

		    case 2:// stop hadr
				al.add(  "DEACTIVATE DATABASE " + standbyDb.getDbName() );
				al.add(  "STOP HADR ON DATABASE " + dbName  );
		    	break;

			default:
				break;
			}
		}
		return al;
	}

}
