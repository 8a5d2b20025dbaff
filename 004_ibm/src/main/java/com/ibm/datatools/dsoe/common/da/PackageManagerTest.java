/*
 * Command-line entry point that binds the executor's SQLJ profile into a DB2 package. It fills in
 * the profile name, loads the serialized profile through OSCPackageLoader, and hands it to the JCC
 * Binder with the connection and bind options. Any failure is printed.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.db2.jcc.sqlj.Binder;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import sqlj.runtime.profile.Profile;

public class PackageManagerTest
{
  public static void main(String[] args)
  {
    String[] properties = { "-url", "jdbc:db2://db2host.example/TESTDB", "-user", "SYSADM", "-password", "<password>", "-bindoptions", "ISOLATION CS OWNER SYSADM VALIDATE RUN", null };



    // Slot 8 was left null above and receives the fully qualified profile name ending in
    // _SJProfile0.
    properties[8] = (PackageManager.class.getPackage().getName() + "." + "PackageManagerStaticSQLExecutorImpl_SJProfile" + 0);

    Vector profiles = new Vector();
    try {
      profiles.add(getProfile(properties[8]));

      Binder.bindMain(properties, new PrintWriter(System.out), 0, profiles);
    } catch (Exception e) {

      e.printStackTrace();
    }
  }

  private static Profile getProfile(String inputFileName) throws IOException, ClassNotFoundException
  {
    return Profile.instantiate(new OSCPackageLoader(), inputFileName);
  }
}
