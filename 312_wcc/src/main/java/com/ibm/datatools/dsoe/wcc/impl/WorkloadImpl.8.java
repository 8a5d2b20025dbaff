package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.UpdatableWorkloadInfo;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Stores each workload info as one or more zipped pieces, one database row per piece, keyed by
 * this workload's id, the info type, the begin timestamp and a sequence number. The executor must
 * be set before any method runs.
 */
public class WorkloadImpl implements Workload {
	// workloadAnalysis ID
	private int id = 0;
	// workloadAnalysis name
	private String name = null;
	// workloadAnalysis Description
	private String description = null;
	// workloadAnalysis status
	private WorkloadStatusType status = null;
	// sql statement executor
	private StaticSQLExecutor executor = null;
	// class name
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	/**
	 * import workload info
	 * 
	 * @param doc
	 * @param tempOutputDir
	 * @param oldWorkloadId2NewWorkloadIdMapping
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 */
	public void importWorkloadInfo(Document doc, String tempOutputDir, final HashMap<Integer, Integer> oldWorkloadId2NewWorkloadIdMapping)
			throws DataAccessException, ResourceNotFoundException {
		String methodName = "importAnalyzeInfo(Document doc, String path)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to import the workload info from Document.");
		}

		String WIOFileName = null;
		//iterate the workload_analysis element
		Element workloadElement = doc.getDocumentElement();
		NodeList wioList = workloadElement.getElementsByTagName("workload_info");
		// if there is no workload info element, exit
		if (wioList.getLength() <= 0) {
			addWarningMessage("WARNING:NO_WLINFO");
			return;
		} else {
			for (int i = 0; i < wioList.getLength(); i++) {
				Element thisWIO = (Element) wioList.item(i);
				NamedNodeMap wioAttrs = thisWIO.getAttributes();

				String description = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("description"));
				String wioEntryName = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("wio_fileName"));
				WIOFileName = tempOutputDir + File.separator + wioEntryName;
				try {
					// wio_fileName comes from the document, so the resolved path must stay under
					// tempOutputDir. For example, with tempOutputDir "/tmp/out", the entry "../x"
					// resolves to "/tmp/x" and is rejected.
					if (!isInsideDirectory(new File(tempOutputDir + File.separator), new File(WIOFileName))) {
						throw new IOException("the workload info file " + wioEntryName + " is outside of " + tempOutputDir);
					}
				} catch (IOException ioe) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(ioe, className, methodName,
								"the temporary file containing workloadInfo cannot be opened.");
					}
					throw new DataAccessException(ioe, new OSCMessage("14010102"));
				}
				
				// Only WQA info gets its statement ids rewritten, and only when an old-to-new id
				// mapping was supplied. Every other info is stored from the extracted file
				// unchanged.
				if ((WorkloadInfoType.WQA.toString().equals(description))
						&& (oldWorkloadId2NewWorkloadIdMapping != null && !oldWorkloadId2NewWorkloadIdMapping.isEmpty())) {// for import case
					//updating the statementInstanceId of the new wi instance with new statements ids
					try {
						// The class is loaded by name, so it must be on the class path and have a
						// public no-argument constructor. Any failure is caught below.
						UpdatableWorkloadInfo wqaInfo = (UpdatableWorkloadInfo) 
								Class.forName("com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfoImpl").newInstance();
						wqaInfo.load(WIOFileName);
						
						wqaInfo.batchUpdateStatementId(oldWorkloadId2NewWorkloadIdMapping);
						
						// From here on, the saved copy, not the extracted file, is zipped and
						// stored.
						WIOFileName = wqaInfo.save(tempOutputDir );
					} catch (Throwable e) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className, methodName, "Failed to update the statement instance id for the WQAInfo.");
						}
					} 
				} 

				String status = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("status"));
				String begints = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("begints"));
				Timestamp begintsTS = null;
				if (begints != null) {
					// Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Any other
					// text throws IllegalArgumentException, which is not caught here.
					begintsTS = Timestamp.valueOf(begints);
				}
				String endts = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("endts"));
				Timestamp endtsTS = null;
				if (endts != null) {
					endtsTS = Timestamp.valueOf(endts);
				}
				
				// Each name in the returned list becomes one row, numbered from 1 in list order.
				List tempWorkloadInfoFileNames = Zip.zipKeepOrig(WIOFileName);
				Iterator fileIterator = tempWorkloadInfoFileNames.iterator();
				File file = null;
				FileInputStream inTemp = null;
				// The count restarts for every workload_info element, so each element's pieces are
				// numbered 1..n.
				int count = 0;
				ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
						ParaType.INTEGER, ParaType.BLOB };
				Object[] hvData = new Object[7];
				// The order must match hvType: id, status, type, begin, end, sequence, blob. Only
				// slots 5 and 6 change per piece.
				hvData[0] = new Integer(this.id);
				hvData[1] = status;
				hvData[2] = description;
				hvData[3] = begintsTS;
				hvData[4] = endtsTS;
				byte[] buffer = null;
				boolean deleteSucceed = false;
				while (fileIterator.hasNext()) {
					try {
						count++;
						file = new File((String) fileIterator.next());
						inTemp = new FileInputStream(file);
						buffer = new byte[(int) file.length()];
						inTemp.read(buffer);
						hvData[5] = new Integer(count);
						hvData[6] = OSCLobFactory.createBlob(buffer);
						// This uses the same statement as addWorkloadInfo, so imported rows have
						// the same shape as added ones.
						executor.executeUpdate(3009, hvType, hvData);
						inTemp.close();
						// A piece is deleted only after its row was inserted. If an exception
						// occurs, the piece stays on disk. The delete result is only traced.
						deleteSucceed = file.delete();
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName, "the temporary workload info file is deleted: " + deleteSucceed);
						}
					} catch (FileNotFoundException fnfe) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(fnfe, className, methodName,
									"the temporary file containing workloadInfo cannot be found.");
						}
						throw new DataAccessException(fnfe, new OSCMessage("14010102"));
					} catch (IOException ioe) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(ioe, className, methodName,
									"the temporary file containing workloadInfo cannot be opened.");
						}
						throw new DataAccessException(ioe, new OSCMessage("14010102"));
					} catch (ConnectionFailException cfe) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
						}
						throw new DataAccessException(cfe, new OSCMessage("14010101"));
					} catch (OSCSQLException ose) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add workloadInfo because of JDBC error");
						}
						throw new DataAccessException(ose, new OSCMessage("14010102"));
					}
				}
			}

		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to import the workload info from Document.");
		}
	}

	/**
	 * Canonical paths resolve ".." and links before comparing.
	 */
	private static boolean isInsideDirectory(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		// The trailing separator keeps a sibling such as "/tmp/outside" from matching the base
		// "/tmp/out".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}


	
	
	/**
	 * retrieves workload Info based on the given class name and begin time
	 * stamp
	 * 
	 * @throws ResourceNotFoundException
	 * @throws DataAccessException
	 */
	@Override
	public synchronized WorkloadInfo getWorkloadInfo(WorkloadInfoType type, String className, java.sql.Timestamp beginTS)
			throws DataAccessException, ResourceNotFoundException, DSOEException {
		// Temporary file names depend only on beginTS. Synchronizing serializes calls on this
		// instance so they do not overwrite each other's files.
		String methodName = "getWorkloadInfo(String className, String beginTS)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName, "starts to retrieve workload analysis result for workload " + this.name);
		}
		WorkloadInfo workloadInfo = null;
		int tempFileCount = 0;
		String tempXMLFileName = null;
		List tempXMLFileNames = new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;

		int c = 0;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(this.id), type.toString(), beginTS };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1068, hvType, hvData);
			while (rs.next()) {
				tempFileCount++;
				// Every '-', ':' and ' ' becomes '.'. For example, "yyyy-mm-dd hh:mm:ss.f" becomes
				// "yyyy.mm.dd.hh.mm.ss.f". The result is the target file of the unzip below.
				tempXMLFileName = WCCConst.getTempPath()
						+ (String.valueOf(beginTS)).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
				blobObject = rs.getBlob("DETAIL");
				inTempXML = blobObject.getBinaryStream();
				// Pieces are written to the base name plus "_1", "_2", ... in the order the query
				// returns the rows.
				subTempXML = new File(tempXMLFileName + "_" + tempFileCount);
				outTempXML = new FileOutputStream(subTempXML);
				while ((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				outTempXML.close();
				tempXMLFileNames.add(tempXMLFileName + "_" + tempFileCount);
			}
			rs.close();
			
			// nothing stored under the current type name: retry with the old class name
			if(tempFileCount ==0){
				// When there is no old class name, no retry is made.
				String old = type.getOEClassName();
				if(old != null){
					hvData = new Object[] { new Integer(this.id), old, beginTS };
					rs = executor.executeQuery(1068, hvType, hvData);
					while (rs.next()) {
						tempFileCount++;
						tempXMLFileName = WCCConst.getTempPath()
								+ (String.valueOf(beginTS)).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
						blobObject = rs.getBlob("DETAIL");
						inTempXML = blobObject.getBinaryStream();
						subTempXML = new File(tempXMLFileName + "_" + tempFileCount);
						outTempXML = new FileOutputStream(subTempXML);
						while ((c = inTempXML.read()) != -1) {
							outTempXML.write(c);
						}
						outTempXML.flush();
						outTempXML.close();
						tempXMLFileNames.add(tempXMLFileName + "_" + tempFileCount);
					}
					rs.close();
				}
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(fnfe, this.className, methodName, "fail to write workload info in to a temporary file.");
			}
		} catch (IOException ioe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ioe, this.className, methodName, "fail to write workload info in to a temporary file.");
			}
		}

		// tempXMLFileName is set only when a row was read. If neither query found a row, the
		// method returns null without throwing. The ResourceNotFoundException below happens only
		// when a row was read but no piece file was completed.
		if (tempXMLFileName != null) {
			if (!tempXMLFileNames.isEmpty()) {
				// This joins the pieces back into the single base file that is read below.
				Zip.unzip(tempXMLFileNames, tempXMLFileName);
			} else {
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010802"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, this.className, methodName, "workload info not found");
				}
				throw rnfe;
			}

			try {
				// This is the className parameter, not the field. The field is only used for
				// tracing. The named class must implement WorkloadInfo and have a public
				// no-argument constructor.
				Class workloadInfoClass = Class.forName(className);
				workloadInfo = (WorkloadInfo) workloadInfoClass.newInstance();
				File tempXMLFile = new File(tempXMLFileName);
				FileInputStream in = new FileInputStream(tempXMLFile);
				workloadInfo.fromStream(in);
				in.close();
				// The joined file is deleted only after fromStream has succeeded.
				boolean deleteSucceed = tempXMLFile.delete();
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(this.className, methodName, "succeed to delete temporary file " + tempXMLFileName + ":"
							+ deleteSucceed + " after generating the explain info");
				}
			} catch (ClassNotFoundException cnfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(cnfe, this.className, methodName, "the class " + className + " can not be found.");
				}
				throw new ResourceNotFoundException(cnfe, new OSCMessage("14010801"));
			} catch (InstantiationException ie) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ie, this.className, methodName, "fail to initialize a " + className + " object.");
				}
				throw new ResourceNotFoundException(ie, new OSCMessage("14010801"));
			} catch (IllegalAccessException iae) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(iae, this.className, methodName, "fail to initialize a " + className + " object.");
				}
				throw new ResourceNotFoundException(iae, new OSCMessage("14010801"));
			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(fnfe, this.className, methodName, "fail to read workload info from to a temporary file "
							+ tempXMLFileName);
				}
				throw new DataAccessException(fnfe, new OSCMessage("14010102"));
			} catch (IOException ioe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ioe, this.className, methodName, "fail to read workload info from to a temporary file "
							+ tempXMLFileName);
				}
				throw new DataAccessException(ioe, new OSCMessage("14010102"));
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to retrieve workload analysis result for workload " + this.name);
		}
		return workloadInfo;
	}

	/**
	 * add workload Info
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public void addWorkloadInfo(WorkloadInfoType type, WorkloadInfo workloadInfo) throws DataAccessException, DSOEException {
		String methodName = "addWorkloadInfo(WorkloadInfo workloadInfo)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to add workloadInfo to workload " + this.name);
		}
		// The info is first written to a temporary file named after its begin timestamp, in the
		// same '.'-separated form that getWorkloadInfo builds. That file is then zipped into
		// pieces.
		InputStream in = workloadInfo.toStream();
		String tempWorkloadInfoFileName = (String.valueOf(workloadInfo.getBeginTS())).replaceAll("-", ".").replaceAll(":", ".")
				.replaceAll(" ", ".");
		File tempWorkloadInfoFile = new File(WCCConst.getTempPath() + tempWorkloadInfoFileName);
		try {
			OutputStream out = new FileOutputStream(tempWorkloadInfoFile);
			int c = 0;
			while ((c = in.read()) != -1) {
				out.write(c);
			}
			out.flush();
			out.close();
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName, "the temporary file containing workloadInfo cannot be found.");
			}
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to write workloadInfo into a temporary file.");
			}
		}
		List tempWorkloadInfoFileNames = Zip.zip(WCCConst.getTempPath() + tempWorkloadInfoFileName);
		Iterator fileIterator = tempWorkloadInfoFileNames.iterator();
		File file = null;
		FileInputStream inTemp = null;
		int count = 0;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.BLOB };
		Object[] hvData = new Object[7];
		hvData[0] = new Integer(this.id);
		// The status is stored as its abbreviation. The type column gets type.toString(), the same
		// value that getWorkloadInfo and deleteWorkloadInfo select by.
		hvData[1] = workloadInfo.getStatus().toAbbreviation();
		hvData[2] = type.toString();
		hvData[3] = workloadInfo.getBeginTS();
		hvData[4] = workloadInfo.getEndTS();
		byte[] buffer = null;
		boolean deleteSucceed = false;
		while (fileIterator.hasNext()) {
			try {
				// The sequence numbers 1..n let getWorkloadInfo rebuild the pieces in order.
				count++;
				file = new File((String) fileIterator.next());
				inTemp = new FileInputStream(file);
				buffer = new byte[(int) file.length()];
				inTemp.read(buffer);
				hvData[5] = new Integer(count);
				hvData[6] = OSCLobFactory.createBlob(buffer);
				executor.executeUpdate(3009, hvType, hvData);
				inTemp.close();
				deleteSucceed = file.delete();
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName, "the temporary workload info file is deleted: " + deleteSucceed);
				}
			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(fnfe, className, methodName, "the temporary file containing workloadInfo cannot be found.");
				}
				throw new DataAccessException(fnfe, new OSCMessage("14010102"));
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ioe, className, methodName, "the temporary file containing workloadInfo cannot be opened.");
				}
				throw new DataAccessException(ioe, new OSCMessage("14010102"));
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add workloadInfo because of JDBC error");
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to add workloadInfo to workload " + this.name);
		}
	}

	/**
	 * delete workload Info
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public void deleteWorkloadInfo(WorkloadInfoType type, String className, java.sql.Timestamp beginTS, java.sql.Timestamp endTS)
			throws DataAccessException {
		String methodName = "deleteWorkloadInfo(String className, String beginTS, String endTS)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName, "starts to delete workloadInfo from workload " + this.name);
		}
		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		// Rows are matched by workload id, type name and both timestamps, so every piece of that
		// info is removed together.
		Object[] hvData = { new Integer(this.id), type.toString(), beginTS, endTS };
		try {
			executor.executeUpdate(4046, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, this.className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, this.className, methodName, "fail to delete workloadInfo because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to delete workloadInfo from workload " + this.name);
		}
	}

}
