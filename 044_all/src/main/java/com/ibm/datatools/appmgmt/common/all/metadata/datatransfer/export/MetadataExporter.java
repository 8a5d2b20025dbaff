/*
 * Exports projects' metadata rows from a database schema into a zip stream. The zip begins with a
 * manifest carrying the schema version and the application name and version, then holds one
 * directory per project with one entry per exported table, formatted by a TableFormatter (CSV by
 * default). Construction only stores state, or opens a temporary .zip file when no stream is
 * given. export then runs the ExportTable queries through TableReader and the formatter, and it
 * closes the output stream while leaving the connection open for the caller.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.format.CSVTableFormatter;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.format.TableFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MetadataExporter {
    private String schema;
    private String appName;
    private String appVersion;
    private Connection connection;
    private OutputStream os;
    private TableFormatter formatter;
    private String exportFilename;

    private final static int tableNameIndex = 3;  // per DBMS metadata this is the index of the TABLE_NAME column
    private final static int tableTypeIndex = 4;  // per DBMS metadata this is the index of the TABLE_TYPE column
    private final static String tableTypeTable = "TABLE";
    private final static String schemaVersionTable = "SCHEMA_VERSION_T";
    private final static String schemaVersionColumn = "VERSION";
    private final static String schemaReleaseColumn = "RELEASE";
    private final static String schemaModColumn = "MOD";

    public final static String versionManifestEntry = "Schema-Version";
    public final static String appNameManifestEntry = "Application-Name";
    public final static String appVersionManifestEntry = "Application-Version";

    /**
     * Uses CSVTableFormatter and wraps any failure, including one raised while creating that
     * formatter, in MetadataException.
     */
    public MetadataExporter(Connection connection, String schema, String appName, String version,
            OutputStream os) throws MetadataException{
        try{
            init(schema, appName, version, connection, new CSVTableFormatter(),os);
        }catch (Exception e) {
        	throw new MetadataException(e);
        }
    }

    public MetadataExporter(Connection connection, String schema, String appName, String appVersion,
            OutputStream os, TableFormatter formatter) throws MetadataException {
        init(schema, appName, appVersion, connection, formatter,os);
    }

    /**
     * Each project name becomes a directory entry such as "P/", followed by entries "P/APP_T"
     * through "P/SRC_STMT_T". putNextEntry closes the previous entry, and a repeated project name
     * makes it throw ZipException. The finally block finishes the zip and closes the underlying
     * stream even on failure.
     */
    public void export(String[] projectNames) throws IOException, SQLException {
        ZipOutputStream zos = new ZipOutputStream(this.os);
        try {
        writeManifest(zos);
        ExportTable tables [] = ExportTable.getExportTablesByProject(schema);
        ZipEntry zipEntry;
        for (String projectName: projectNames){
            zipEntry = new ZipEntry(projectName + "/");
            zos.putNextEntry(zipEntry);
            for (ExportTable table:tables){
                exportTable(projectName, table, zos);
            }
        }
        zos.closeEntry();
        } finally {
            zos.close();
        }
    }

    /**
     * The zip entry is opened only after the statement is prepared and the reader built, so a
     * failure there adds no entry for this table. Cleanup exceptions are discarded, so an
     * exception from the body is the one that propagates.
     */
    private void exportTable(String projectName, ExportTable table, ZipOutputStream zos)
            throws SQLException, IOException {
        TableReader reader = null;
        PreparedStatement queryStatement = null;
        try{
            queryStatement = getQueryStatement(projectName, table);
            reader = new TableReader(this.connection, schema, table, queryStatement);
            ZipEntry zipEntry = new ZipEntry(projectName + "/" + table.getTableName());
            zos.putNextEntry(zipEntry);
            formatter.format(reader, zos);
        }finally{
            try{
                queryStatement.close();
                zos.closeEntry();
                reader.close();
            }catch (Exception e){}
        }
    }

    /**
     * When os is null, a temp file named metadata*.zip is created, its absolute path is kept in
     * exportFilename and the stream is opened on it; a failure there becomes MetadataException.
     */
    private void init(String schema, String appName, String version, Connection connection,
            TableFormatter formatter, OutputStream os) throws MetadataException {
        this.schema = schema;
        this.appName = appName;
        this.appVersion = version;
        this.connection = connection;
        this.formatter = formatter;
        this.os = os;
        if (this.os == null){
            try{
                File tempFile = File.createTempFile("metadata",".zip");
                exportFilename = tempFile.getAbsolutePath();
                this.os = new FileOutputStream(tempFile);
            }catch(Exception e){
                throw new MetadataException(e);
            }
        }
    }

    /**
     * Writes an empty META-INF/ directory entry, then the manifest as UTF-8 "Name: value" lines
     * such as "Schema-Version: 3.1.0"; a null appName or appVersion is written as the text "null".
     */
    private void writeManifest(ZipOutputStream zos) throws IOException {
        zos.putNextEntry(new ZipEntry("META-INF/"));
        zos.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
        zos.write((versionManifestEntry + ": " + this.getSchemaVersion() + "\n").getBytes("UTF-8"));
        zos.write((appNameManifestEntry + ": " + appName + "\n").getBytes("UTF-8"));
        zos.write((appVersionManifestEntry + ": " + appVersion + "\n").getBytes("UTF-8"));
        zos.closeEntry();
    }

    /**
     * Reads the first row of SCHEMA_VERSION_T as VERSION.RELEASE.MOD, so values 3, 1 and 0 give
     * "3.1.0"; an SQLException or an empty table yields an empty string instead of failing the
     * export.
     */
    private String getSchemaVersion() {
        String version = "";
        Statement ps = null;
        try {
            ps = this.connection.createStatement();
            String versionQuery = "SELECT " + schemaVersionColumn + "," + schemaReleaseColumn +","+schemaModColumn+
                    " FROM " + schema + "." + schemaVersionTable;
            ResultSet rs = ps.executeQuery(versionQuery);
            if (rs.next()) {
                version = rs.getString(1) + "." + rs.getString(2) + "." + rs.getString(3);
            }
        } catch (SQLException e) {
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                }
            }
        }
        return version;
    }

    /**
     * Qualifies each metadata column with the table name and joins them with commas, so columns A
     * and B of DBINFO_T give "DBINFO_T.A,DBINFO_T.B", which replaces %columns% before the
     * statement is prepared. The project name is bound as the only parameter, and the caller must
     * close the returned statement.
     */
    private PreparedStatement getQueryStatement(String projectName, ExportTable table) throws SQLException {
        // generate the column names for the query string
        // based on the column names in the table metadata.
        String tableName = table.getTableName();
        String[] columnNames = getColumnNames(tableName);
        StringBuffer columnClause = new StringBuffer();
        for (int i =0; i<columnNames.length; i++){
            columnClause.append(tableName).append(".").append(columnNames[i]);
            if (i<columnNames.length-1){
                columnClause.append(",");
            }
        }
        String queryString = table.getQuery().replace(ExportTable.ColumnClause, columnClause); 
        PreparedStatement pstmt =  this.connection.prepareStatement(queryString);
        pstmt.setString(1, projectName);
        return pstmt;
    }

    /**
     * Column order follows DatabaseMetaData.getColumns, which orders rows by ordinal position
     * within a table; column 4 of that result is COLUMN_NAME.
     */
    private String[] getColumnNames(String tableName) throws SQLException {
        DatabaseMetaData meta = this.connection.getMetaData();
        ArrayList<String> columnNames = new ArrayList<String>();
        ResultSet columnResults = meta.getColumns(null, this.schema, tableName, null);
        try {
            while (columnResults.next()) {
                columnNames.add(columnResults.getString(4));
            }
        } finally {
            columnResults.close();
        }
        return columnNames.toArray(new String[columnNames.size()]);
    }
}
