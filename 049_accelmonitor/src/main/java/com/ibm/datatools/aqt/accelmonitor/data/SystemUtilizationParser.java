/*
 * Loads the monitoring archives of an accelerator into memory, as time series and tables that feed
 * charts and CSV export. parse walks a zip twice. The first pass parses small snapshot files
 * (sessions, responders, current tasks, backend-query-status, data-slice usage) right away and
 * collects the time-series logs. The second pass feeds those logs in a fixed order to SAX handlers
 * that append to shared state: parallel counter arrays indexed by length, the finished-task
 * history, and per-subscription replication deltas. historySet, historyLength, maxtime and
 * maxCDCTimeRead let repeated parse calls on newer archives skip or overwrite data already loaded
 * instead of duplicating it. Callers then pick a range with setSampleMinimum/setSampleMaximum,
 * call sample or a sibling sampler, and pass the indexes to the getters that build chart data sets
 * or CSV text.
 */
package com.ibm.datatools.aqt.accelmonitor.data;

import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.birt.chart.model.data.DateTimeDataSet;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.impl.DateTimeDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Instances are stateful and meant to be reused across parse calls. parse, the two sample setters
 * and the CSV exporters are synchronized on the instance, while the chart getters and samplers are
 * not.
 */
public class SystemUtilizationParser {

	private String acceleratorName;
	/**
	 * Chooses which tag-to-counter mapping SystemUtilizationSaxHandler.characters uses. It starts
	 * false and is switched on by setV7Trace or when a non-V7 parse meets an
	 * ApplianceBufferpoolHitRatio element; nothing here switches it back off.
	 */
	private boolean isV7Trace = false;
	public boolean isV7Trace() {
		return isV7Trace;
	}
	/**
	 * Besides setting the mapping flag, this limits parseCdc to the V7 log layout by turning off
	 * the older pattern.
	 */
	public void setV7Trace(boolean isV7Trace) {
		this.isV7Trace = isV7Trace;
		matchV5 = false;
		matchV7 = true;
	}
	/**
	 * These gate the two log-line patterns in parseCdc. Both start true, and the first successful
	 * match of one layout turns the other off for the rest of this parser's life.
	 */
	private boolean matchV5;
	private boolean matchV7;
	
	/**
	 * Target number of points per chart: sample and sampleCdcSubscription choose a stride so that
	 * roughly this many indexes come back.
	 */
	final static int DISPLAY_COUNT = 500;

	/**
	 * Width in milliseconds of one taskSummary slot. Timestamps are rounded down to a multiple of
	 * it.
	 */
	static final int TASK_SUMMARY_INTERVAL = 10000; // time interval at which task summary data is gathered

	static final String TAG_SYSTEM_UTILIZATION = "SystemUtilization";
	static final String TAG_HOST_CPU = "HostCPU";
	static final String TAG_HOST_DISK = "HostDisk";
	static final String TAG_HOST_MEMORY = "HostMemory";
	static final String TAG_HOST_NETWORK = "HostNetwork";
	static final String TAG_AVG_SPU_CPU = "AvgSPUCPU";
	static final String TAG_AVG_SPU_DISK = "AvgSPUDisk";
	static final String TAG_AVG_SPU_TEMP_DISK = "AvgSPUTempDisk";
	static final String TAG_AVG_SPU_MEMORY = "AvgSPUMemory";
	static final String TAG_AVG_SPU_NETWORK = "AvgSPUNetwork";
	static final String TAG_MAX_CPU = "MaxSPUCPU";
	static final String TAG_MAX_DISK = "MaxSPUDisk";
	static final String TAG_MAX_TEMP_DISK = "MaxSPUTempDisk";
	static final String TAG_MAX_MEMORY = "MaxSPUMemory";
	static final String TAG_MAX_NETWORK = "MaxSPUNetwork";
	static final String TAG_QUEUE_LENGTH = "QueueLength";
	static final String TAG_MAX_QUEUE_LENGTH = "MaxQueueLength";
	static final String TAG_QUEUE_WAIT_TIME = "QueueWaitTime";
	static final String TAG_MAX_QUEUE_WAIT_TIME = "MaxQueueWaitTime";
	static final String V7TAG_HITRATIO="ApplianceBufferpoolHitRatio";
	static final String V7TAG_IOUTILIZATION="AverageDiskUtilization";
	static final String ATTR_TIMESTAMP = "timestamp";

	/**
	 * Created at the start of each parse. getTimestampOr0 depends on it, so timestamp conversion
	 * works only during or after a parse call.
	 */
	DatatypeFactory fac = null;

	/**
	 * Current size of the counter arrays. It is static and incrementLength doubles it, so every
	 * instance sees the new size, as do later list allocations in getSubscriptionByID and
	 * checkAndResetTaskHistory.
	 */
	private static int CAPACITY = 65536;
	/**
	 * Computed once at class load from the initial CAPACITY (65536 × 4 = 262144), so later
	 * doubling of CAPACITY does not raise it. checkAndResetTaskHistory uses it as the history
	 * limit.
	 */
	public static int MAX_CAPACITY = CAPACITY * 4;
	/**
	 * Exclusive upper bound on the data-slice ids that both data-usage parsers accept; per-slice
	 * working arrays have this length.
	 */
	private static int MAX_SLICES = 1920;
	/**
	 * Index of the last written sample in x_axestimestamps and the counters, not a count. -1 means
	 * none, and incrementLength advances it before each SystemUtilization element fills that
	 * index.
	 */
	private int length = -1;

	/**
	 * Value of length just before the live MonitoringDaemon.SystemUtilization file was last
	 * parsed. Each parse rewinds length to it, so rereading that file overwrites its old samples
	 * rather than appending them again.
	 */
	private int  historyLength = -1;
	/**
	 * Names of rotated log entries already loaded, which later parse calls skip.
	 * control-iu-daemon.log.0 is never added, so it is rescanned every time.
	 */
	HashSet<String> historySet = new HashSet<String>();

	/**
	 * Sample times in epoch milliseconds, parallel to counter1..counter9. Only indexes 0..length
	 * hold data of the current load.
	 */
	long x_axestimestamps[] = new long[CAPACITY];

	/**
	 * Counter columns filled by SystemUtilizationSaxHandler. counter1 and counter3 take HostCPU
	 * and HostMemory in both trace formats; the meaning of the others depends on isV7Trace, and
	 * the get* chart methods read them by position.
	 */
	double counter1[] = new double[CAPACITY];
	double counter2[] = new double[CAPACITY];
	double counter3[] = new double[CAPACITY];
	double counter4[] = new double[CAPACITY];
	double counter5[] = new double[CAPACITY];
	double counter6[] = new double[CAPACITY];
	double counter7[] = new double[CAPACITY];
	double counter8[] = new double[CAPACITY];
	double counter9[] = new double[CAPACITY];

	/**
	 * For each location, the used-space percentages of the slices chosen by computeDataUsageSums,
	 * aligned index by index with mSliceNumbers and mSliceFreeSpaces.
	 */
	Map<String, double[]> mLocationToValuesMap = new HashMap<String, double[]>();
	String[] mSliceNumbers = new String[0];
	double[] mSliceFreeSpaces = new double[0];
	

	/**
	 * Sample-index bounds that the CSV exporters pass to the samplers. parse sets sampleMaximum at
	 * the end of each load, and callers adjust both through the setters.
	 */
	int sampleMinimum;
	int sampleMaximum;

	/**
	 * Set by computeDataUsageSums to numDataSlices / 2, capped at 10.
	 */
	private int TOP_n; // max number of highest/lowest values of dataSliceId in graph

	/**
	 * Overwritten with each slice id read. The usage parsers then pass the last id to
	 * computeDataUsageSums as the slice count.
	 */
	private int numDataSlices = 0;

	// current sessions data; format is different from rest of data, so
	// different lists
	private ArrayList<String[]> sessions = new ArrayList<String[]>();
	private ArrayList<String> sessionColumns = new ArrayList<String>();
	private ArrayList<Boolean> sessionColumnsIsNumeric = new ArrayList<Boolean>();

	// current responders data; format is different from rest of data, so
	// different lists
	private ArrayList<String[]> responders = new ArrayList<String[]>();
	private ArrayList<String> responderColumns = new ArrayList<String>();
	private ArrayList<Boolean> responderColumnsIsNumeric = new ArrayList<Boolean>();

	private ArrayList<String[]> currentTasks = new ArrayList<String[]>();
	private ArrayList<String> currentTaskColumns = new ArrayList<String>();
	private ArrayList<Boolean> currentTaskColumnsIsNumeric = new ArrayList<Boolean>();

	private ArrayList<String[]> db2Applications = new ArrayList<String[]>();
	private ArrayList<String> db2ApplicationColumns = new ArrayList<String>();
	private ArrayList<Boolean> db2ApplicationColumnsIsNumeric = new ArrayList<Boolean>();

	/**
	 * Set to true by each of the four snapshot parsers and never cleared here.
	 */
	private boolean hasCurrentTasks;

	private boolean hasTaskHistory = false;

	private boolean hasCDC = false;

	private boolean hasDataUsage = false;

	/**
	 * Finished tasks in the order they were accepted, each an Object[] laid out by
	 * TaskHistoryAttributes.valIndex. maxtime is the latest end time kept and filters out repeats
	 * when the same TaskManager log is read again.
	 */
	private ArrayList<Object[]> taskHistory = new ArrayList<Object[]>(CAPACITY);
	long maxtime = 0L;

	/**
	 * One long[] per 10-second slot, laid out by TaskSummaryAttributes.valIndex. maxTaskSummary is
	 * the last taskHistory index already counted, so updateTaskSummary adds only newer tasks.
	 */
	private ArrayList<long[]> taskSummary = new ArrayList<long[]>(CAPACITY);
	int maxTaskSummary = -1;

	/**
	 * Shared by convertTimeToString and TaskManagerSaxHandler, which each set the calendar's time
	 * and then format it. Calls from different threads must therefore not interleave.
	 */
	private Calendar cal = Calendar.getInstance();
	private DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);


	/**
	 * The columns shown and exported for finished tasks, in display order;
	 * getFinishedTasksDetailsAsCSV writes them in exactly this order.
	 */
	public static TaskHistoryAttributes colIndexes[] = { TaskHistoryAttributes.TASK_ID, TaskHistoryAttributes.START_TIME_STRING,
			TaskHistoryAttributes.END_TIME_STRING, TaskHistoryAttributes.DURATION, TaskHistoryAttributes.TYPE, TaskHistoryAttributes.USER,
			TaskHistoryAttributes.RESOURCES };

	/**
	 * Length of each taskHistory record: one slot per TaskHistoryAttributes constant, nine in all.
	 */
	private static final int NUM_TASK_HISTORY_ATTRIBUTES = TaskHistoryAttributes.values().length;

	/**
	 * Layout of a finished-task record. valIndex is the slot in the Object[] row, colIndex is the
	 * display column (-1 for the two hidden long times), and isNumeric selects number formatting
	 * on export.
	 */
	public enum TaskHistoryAttributes {
		START_TIME_LONG(0, -1, "", true, 0), END_TIME_LONG(1, -1, "", true, 0), TASK_ID(2, 0, "Task-ID", true, 80), START_TIME_STRING(3, 1,
				"Start Time", false, 150), END_TIME_STRING(4, 2, "End Time", false, 150), DURATION(5, 3, "Duration(sec.)", true,
				100), TYPE(6, 4, "Type", false, 150), USER(7, 5, "User", false, 100), RESOURCES(8, 6, "Resources", false, 400);

		public String colHeader;
		public int valIndex;
		public int colIndex;
		public boolean isNumeric;
		public int width;

		private TaskHistoryAttributes(int valIndex, int colIndex, String colHeader, boolean isNumeric, int width) {
			this.colHeader = colHeader;
			this.valIndex = valIndex;
			this.colIndex = colIndex;
			this.isNumeric = isNumeric;
			this.width = width;
		}
	}

	/**
	 * Task types counted in the summary. taskType is matched against a finished task's type
	 * through attrMap, and valIndex is the counter slot; slot 0 (TIME) holds the slot start time
	 * instead of a count.
	 */
	public enum TaskSummaryAttributes {
		TIME(0, "N/A", "Time"), NUM_SQLS(1, "SQL", "# Queries"), NUM_LOADS(2, "Load Tables", "# Loads"), NUM_REORGS(3, "Reorganization Job",
				"# Reorgs"),;

		private int valIndex;
		private String taskType;
		private String graphLabel;

		private TaskSummaryAttributes(int valIndex, String taskType, String graphLabel) {
			this.valIndex = valIndex;
			this.taskType = taskType;
			this.graphLabel = graphLabel;
		}

		public String getGraphLabel() {
			return graphLabel;
		}
	}

	/**
	 * Layout of one replication row. TIME_LONG holds the log time; the other slots hold per-result
	 * deltas computed by CdcSaxHandler, except latency, which is stored as read.
	 */
	public enum CDCValues {
		TIME_LONG(0, "Time"), LATENCY_SECONDS(1, "Latency (sec.)"), SOURCE_ROWS_INSERTED(2, "Source - Rows inserted"), SOURCE_ROWS_DELETED(3,
				"Source - Rows deleted"), SOURCE_ROWS_UPDATED(4, "Source - Rows updated"), TARGET_ROWS_INSERTED(5,
				"Target - Rows inserted"), TARGET_ROWS_DELETED(6, "Target, Rows deleted"),;

		public int valIndex;
		public String label;

		private CDCValues(int valIndex, String label) {
			this.valIndex = valIndex;
			this.label = label;
		}
	}

	/**
	 * Maps a task type string to its TaskSummaryAttributes slot. It is built in the constructor.
	 */
	private Map<String, Integer> attrMap;

	/**
	 * Maps a subscription id or name to its rows, in parse order. Rows are never removed.
	 */
	private Map<String, ArrayList<Object[]>> cdcSubscriptions;

	/**
	 * Holds the first applyInstance name seen for each subscription; getSubscriptionLabel reads
	 * it.
	 */
	private Map<String, String> cdcSubscriptionToLocationMap;

	private CdcSaxHandler cdcSaxHandler;

	private CurrentTasksSaxHandler tasksSaxHandler;

	private DataUsageSaxHandler dataUsageSaxHandler;

	public SystemUtilizationParser(String acceleratorName) {
		formatter.setCalendar(cal);
		cdcSubscriptions = new HashMap<String, ArrayList<Object[]>>();
		cdcSubscriptionToLocationMap = new HashMap<String, String>();
		cdcSaxHandler = new CdcSaxHandler();
		tasksSaxHandler = new CurrentTasksSaxHandler();
		dataUsageSaxHandler = new DataUsageSaxHandler();
		// Log timestamps are read as UTC. The hour may have one or two digits, matching the
		// \d{1,2} in the log patterns.
		cdcDateFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
		cdcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Replication results whose log time is not after this value are skipped, so a new parser
		// loads only roughly the last eight days. For example, if the parser is built at time T, a
		// result stamped T minus nine days is ignored.
		maxCDCTimeRead = System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000; //8 days in msec ago
		finishedTasksTruncated = false;
		initArrays();
		this.acceleratorName = acceleratorName;
		// Maps each taskType to its valIndex, e.g. "SQL" to 1 and "Load Tables" to 2; the TIME
		// constant also adds "N/A" mapped to 0.
		attrMap = new HashMap<String, Integer>(TaskSummaryAttributes.values().length);
		for (TaskSummaryAttributes attr : TaskSummaryAttributes.values()) {
			attrMap.put(attr.taskType, attr.valIndex);
		}
		matchV5 = true;
		matchV7 = true;
	}
	
	public String getAcceleratorName() {
		return acceleratorName;
	}

	/**
	 * Advances length to the next sample slot, first doubling every array when the next index
	 * would fall off the end. Example: with arrays of 65536, length 65535 triggers growth to
	 * 131072 and then becomes 65536. The copied prefix keeps its values and the new tail is zero.
	 */
	private void incrementLength() {

		if (length + 1 >= x_axestimestamps.length) {
			int c = x_axestimestamps.length;
			// CAPACITY is doubled before the allocations below, so it always matches the new array
			// size.
			CAPACITY *= 2;

			{
				long[] x_axestimestampstmp = x_axestimestamps;
				x_axestimestamps = null;
				x_axestimestamps = new long[CAPACITY];
				System.arraycopy(x_axestimestampstmp, 0, x_axestimestamps, 0, c);
			}
			{
				double[] tmp = new double[CAPACITY];
				Arrays.fill(tmp, 0);
				System.arraycopy(counter1, 0, tmp, 0, c);
				counter1 = null;
				counter1 = tmp;
			}
			{
				double[] tmp = new double[CAPACITY];
				Arrays.fill(tmp, 0);
				System.arraycopy(counter2, 0, tmp, 0, c);
				counter2 = null;
				counter2 = tmp;
			}
			{
				double[] tmp = new double[CAPACITY];
				Arrays.fill(tmp, 0);
				System.arraycopy(counter3, 0, tmp, 0, c);
				counter3 = null;
				counter3 = tmp;
			}
			{
				double[] tmp = new double[CAPACITY];
				Arrays.fill(tmp, 0);
				System.arraycopy(counter4, 0, tmp, 0, c);
				counter4 = null;
				counter4 = tmp;
			}
			{
				double[] tmp = new double[CAPACITY];
				Arrays.fill(tmp, 0);
				System.arraycopy(counter5, 0, tmp, 0, c);
				counter5 = null;
				counter5 = tmp;
			}
			{
				double[] tmp = new double[CAPACITY];
				Arrays.fill(tmp, 0);
				System.arraycopy(counter6, 0, tmp, 0, c);
				counter6 = null;
				counter6 = tmp;
			}
			{
				double[] tmp = new double[CAPACITY];
				Arrays.fill(tmp, 0);
				System.arraycopy(counter7, 0, tmp, 0, c);
				counter7 = null;
				counter7 = tmp;
			}
			{
				double[] tmp = new double[CAPACITY];
				Arrays.fill(tmp, 0);
				System.arraycopy(counter8, 0, tmp, 0, c);
				counter8 = null;
				counter8 = tmp;
			}
			{
				double[] tmp = new double[CAPACITY];
				Arrays.fill(tmp, 0);
				System.arraycopy(counter9, 0, tmp, 0, c);
				counter9 = null;
				counter9 = tmp;
			}
		}

		length++;
	}

	public int getLength() {
		return length;
	}

	/**
	 * Returns the backing array itself, which is longer than the data; read only indexes up to
	 * getLength().
	 */
	public long[] getTimeStamps() {
		return x_axestimestamps;
	}

	public Map<String, double[]> getmLocationToValuesMap() {
		return mLocationToValuesMap;
	}

	public String[] getmSliceNumbers() {
		return mSliceNumbers;
	}

	public double[] getmSliceFreeSpaces() {
		return mSliceFreeSpaces;
	}

	public int getSampleMinimum() {
		return sampleMinimum;
	}

	public synchronized void setSampleMinimum(int newMin) {
		sampleMinimum = newMin;
	}

	public int getSampleMaximum() {
		return sampleMaximum;
	}

	public synchronized void setSampleMaximum(int newMax) {
		sampleMaximum = newMax;
	}

	/**
	 * These getters return the live lists, which the next parse of the matching file clears and
	 * refills.
	 */
	public ArrayList<String[]> getSessions() {
		return sessions;
	}

	public ArrayList<String> getSessionColumns() {
		return sessionColumns;
	}

	public ArrayList<Boolean> getSessionColumnsIsNumeric() {
		return sessionColumnsIsNumeric;
	}

	public ArrayList<String[]> getResponders() {
		return responders;
	}

	public ArrayList<String> getResponderColumns() {
		return responderColumns;
	}

	public ArrayList<Boolean> getResponderColumnsIsNumeric() {
		return responderColumnsIsNumeric;
	}

	public ArrayList<String[]> getCurrentTasks() {
		return currentTasks;
	}

	public ArrayList<String> getCurrentTaskColumns() {
		return currentTaskColumns;
	}

	public ArrayList<Boolean> getCurrentTaskColumnsIsNumeric() {
		return currentTaskColumnsIsNumeric;
	}

	public ArrayList<String[]> getDb2Applications() {
		return db2Applications;
	}

	public ArrayList<String> getDb2ApplicationColumns() {
		return db2ApplicationColumns;
	}

	public ArrayList<Boolean> getDb2ApplicationColumnsIsNumeric() {
		return db2ApplicationColumnsIsNumeric;
	}

	public boolean isHasCurrentTasks() {
		return hasCurrentTasks;
	}

	public boolean isHasTaskHistory() {
		return hasTaskHistory;
	}

	public ArrayList<Object[]> getTaskHistory() {
		return taskHistory;
	}

	public ArrayList<long[]> getTaskSummary() {
		return taskSummary;
	}

	public int getNumDataSlices() {
		return numDataSlices;
	}
	
	public int getTOP_n() {
		return TOP_n;
	}

	/**
	 * For example, subscription S1 with apply instance LOC becomes "S1_LOC"; without a recorded
	 * instance the id is returned unchanged.
	 */
	public String getSubscriptionLabel(String subscription) {
		String location = cdcSubscriptionToLocationMap.get(subscription);
		if (location != null)
			return subscription + "_" + location;
		else
			return subscription;
	}

	long maxCDCTimeRead;

	private DateFormat cdcDateFormat;

	/**
	 * Set by checkAndResetTaskHistory when older task history was dropped, and reset to false at
	 * the start of each parse.
	 */
	private boolean finishedTasksTruncated;

	public long getMaxCDCTimeRead() {
		return maxCDCTimeRead;
	}

	public void setMaxCDCTimeRead(long value) {
		maxCDCTimeRead = value;
	}

	public boolean isFinishedTasksTruncated() {
		return finishedTasksTruncated;
	}

	/**
	 * Formats the start time of the oldest task still kept (slot 0 is START_TIME_LONG). The
	 * history must not be empty.
	 */
	public String getTruncatedSinceTime() {
		return convertTimeToString((Long) taskHistory.get(0)[0]);
	}

	/**
	 * Uses the default locale's short date and medium time style, in the time zone of the shared
	 * calendar.
	 */
	private String convertTimeToString(long value) {
		// create Date objects from long values.
		cal.setTimeInMillis(value);
		String s = formatter.format(cal.getTime());
		return s;
	}

	/**
	 * Returns the row list of the subscription. For an unknown id it creates and registers an
	 * empty list, so a lookup alone adds a key to getSubscriptions.
	 */
	private ArrayList<Object[]> getSubscriptionByID(String s) {
		ArrayList<Object[]> tmp = cdcSubscriptions.get(s);
		if (tmp == null) {
			tmp = new ArrayList<Object[]>(CAPACITY);
			cdcSubscriptions.put(s, tmp);
		}
		return tmp;
	}

	/**
	 * Loads one archive into the parser's state. The second pass handles the collected logs in
	 * this order: rotated utilization and TaskManager files sorted by name, daemon logs by their
	 * last timestamp, then the live utilization file, then the live TaskManager file. Task history
	 * and its summary are touched only when isConnected, and daemon logs only when parseDaemon.
	 */
	public synchronized void parse(File zip, boolean isConnected, boolean parseDaemon) throws IOException {

		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser sp = null;
		try {
			fac = DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException dce) {
			throw new IOException(dce);
		}

		// External entities are switched off before the parser is created. One SAXParser serves
		// every entry of this call.
		try {
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			sp = spf.newSAXParser();
		} catch (ParserConfigurationException pce) {
			throw new IOException(pce);
		} catch (SAXException se) {
			throw new IOException(se);
		}
		SystemUtilizationSaxHandler handler = new SystemUtilizationSaxHandler();
		TaskManagerSaxHandler taskmanagerhandler = new TaskManagerSaxHandler();

		// Closed in the finally block, even when a handler or reader throws.
		ZipFile zipFile = new ZipFile(zip);
		try {
		Enumeration<? extends ZipEntry> e = zipFile.entries();
		boolean bIsDaemon = false;
		boolean bIsTaskManager = false;
		ArrayList<String> cdcNames = new ArrayList<String>();
		TreeMap<Long, String> cdcTimeFiles = new TreeMap<Long, String>();
		String daemonFileName = "";
		String taskManagerFileName = "";

		finishedTasksTruncated = false;
		// Rewinding to historyLength makes this call rewrite the samples of the live utilization
		// file from where they began last time. Rotated files are not reread, so their samples
		// stay.
		length = historyLength;
		// Matches a date-time in a daemon log line. The first pass uses it to key each log by its
		// last such time.
		Pattern pattern = Pattern.compile("(\\d{4}-\\d{2}-\\d{2} \\d{1,2}:\\d{2}:\\d{2})(.*)");
		while (e.hasMoreElements()) {
			ZipEntry zipentry = (ZipEntry) e.nextElement();
			String entryName = zipentry.getName();
			// Compressed .gz entries are ignored.
			if (entryName.endsWith(".gz"))
				continue;
			// The live utilization file ends with this name; rotated ones only contain it, and are
			// queued only if an earlier call has not loaded them.
			if (entryName.endsWith("MonitoringDaemon.SystemUtilization")) {
				bIsDaemon = true;
				daemonFileName = entryName;
			} else if (entryName.contains("MonitoringDaemon.SystemUtilization") && !historySet.contains(entryName)) {
				cdcNames.add(entryName);
			} else if(entryName.equals("data_slice_usage_per_database.csv")) {
				// Snapshot files are parsed at once: each replaces its table completely and does
				// not depend on any other entry.
				BufferedReader in = new BufferedReader(new InputStreamReader(zipFile.getInputStream(zipentry)));
				parseDataSliceUsagePerDatabase(in);
				in.close();
			} else if(entryName.contains("data-usage.xml")) {
				InputStream xmlInputStream = new BufferedInputStream(zipFile.getInputStream(zipentry));
				parseDataSlicesV7(xmlInputStream, sp);
				xmlInputStream.close();

			} else if (entryName.equals("_v_sessions.csv")) {
				BufferedReader in = new BufferedReader(new InputStreamReader(zipFile.getInputStream(zipentry)));
				parseSessions(in);
				in.close();
			} else if (entryName.equals("nz_responders.txt")) {
				BufferedReader in = new BufferedReader(new InputStreamReader(zipFile.getInputStream(zipentry)));
				parseResponders(in);
				in.close();
			} else if (entryName.contains("current-task-list")) {
				InputStream xmlInputStream = new BufferedInputStream(zipFile.getInputStream(zipentry));
				parseCurrentTasks(xmlInputStream, sp);
				xmlInputStream.close();
			} else if (entryName.contains("backend-query-status")) {
				BufferedReader in = new BufferedReader(new InputStreamReader(zipFile.getInputStream(zipentry)));
				parseDb2Applications(in);
				in.close();
			} else if (isConnected && entryName.endsWith("TaskManager")) {
				bIsTaskManager = true;
				taskManagerFileName = entryName;
				hasTaskHistory = true;
			} else if (isConnected && entryName.contains("TaskManager.") && !historySet.contains(entryName)) {
				cdcNames.add(entryName);
				hasTaskHistory = true;
			} else if (parseDaemon && entryName.contains("control-iu-daemon")) {
				// Reads the whole log to find the time of its last line with a parseable
				// date-time; if none parses, the current time is used.
				BufferedReader in = new BufferedReader(new InputStreamReader(zipFile.getInputStream(zipentry)));
				long time = System.currentTimeMillis();
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						try {
							time = cdcDateFormat.parse(matcher.group(1)).getTime();
						} catch (ParseException e1) {
							// cannot parse time, use current time
						}
					}
				}
				in.close();
				// An equal time is moved one millisecond earlier until its key is free, so no log
				// is lost from the TreeMap; e.g. two logs ending at t are keyed t and t−1.
				while (cdcTimeFiles.containsKey(time))
					time--;
				cdcTimeFiles.put(time, entryName);
			}
		}
		// The extra capacity leaves room for the two live files appended below.
		ArrayList<String> zipEntryNames = new ArrayList<String>(cdcNames.size() + cdcTimeFiles.size() + 10);
		// sort the rest
		Collections.sort(cdcNames);

		zipEntryNames.addAll(cdcNames);
		cdcNames = new ArrayList<String>(cdcTimeFiles.size());
		// TreeMap values come back in ascending key order, so the daemon log with the oldest last
		// line is read first, which keeps maxCDCTimeRead rising.
		cdcNames.addAll(cdcTimeFiles.values());
		zipEntryNames.addAll(cdcNames);

		// Finally append system utilisation and task manager if present
		if (bIsDaemon) {
			// The live files go last, so the older rotated data is in place first and
			// historyLength marks where the rotated samples end.
			zipEntryNames.add(daemonFileName);
		}
		if (bIsTaskManager) {
			zipEntryNames.add(taskManagerFileName);
		}

		for (String entryName : zipEntryNames) {
			ZipEntry ze = zipFile.getEntry(entryName);
			if (entryName.contains("MonitoringDaemon.SystemUtilization")) {
				// For the live file, record where its samples begin so that the next parse can
				// rewind to here; rotated files are remembered by name instead.
				if (entryName.endsWith("MonitoringDaemon.SystemUtilization"))
					historyLength = length;
				else
					historySet.add(entryName);

				InputStream in = null;
				InputStream in0 = null;

				String name = ze.getName();
				// A .zip entry is read as a nested archive and only its first inner entry is
				// parsed; if it has no entry, nothing is parsed.
				if (name.endsWith(".zip")) {
					in0 = new BufferedInputStream(zipFile.getInputStream(ze));
					ZipInputStream zin = new ZipInputStream(in0);
					if (zin.getNextEntry() != null)
						in = zin; // Read from the first zip file in the stream
				} else {
					in = new BufferedInputStream(zipFile.getInputStream(ze));
				}

				// A malformed trace is logged, and the samples written before the error are kept.
				if (in != null) {
					long a = System.currentTimeMillis();
					try {
						sp.parse(in, handler);
					} catch (SAXException e1) {
						ErrorHandler.logWithStatusManager("Accelerator monitor found the following error in the server trace: " + e1.getLocalizedMessage(), e1);
					}
				}

				if (in != null)
					in.close();
				if (in0 != null)
					in0.close();

			}
			// Covers both live and rotated TaskManager files; only rotated ones are added to
			// historySet.
			if (entryName.contains("TaskManager")) {
				if (!entryName.endsWith("TaskManager"))
					historySet.add(entryName);

				// Runs before each TaskManager file, so an oversized history is replaced before
				// more tasks are added.
				checkAndResetTaskHistory();

				InputStream in = null;
				InputStream in0 = null;

				String name = ze.getName();
				if (name.endsWith(".zip")) {
					in0 = new BufferedInputStream(zipFile.getInputStream(ze));
					ZipInputStream zin = new ZipInputStream(in0);
					if (zin.getNextEntry() != null)
						in = zin; // Read from the first zip file in the stream
				} else {
					in = new BufferedInputStream(zipFile.getInputStream(ze));
				}
				
				if (in != null) {
					long a = System.currentTimeMillis();
					try {
						sp.parse(in, taskmanagerhandler);
					} catch (SAXException e1) {
						ErrorHandler.logWithStatusManager("Accelerator monitor found the following error in the server trace: " + e1.getLocalizedMessage(), e1);
					}
				}
				if (in != null)
					in.close();
				if (in0 != null)
					in0.close();

			}
			if (entryName.contains("control-iu-daemon.log")) { // process zip from
				// oldest to
				// newest
				if (!historySet.contains(entryName)) {
					BufferedReader in = new BufferedReader(new InputStreamReader(zipFile.getInputStream(ze), "UTF-8"));
					long a = System.currentTimeMillis();

					try {
						parseCdc(sp, in);
					} catch (IOException ioe) {
						// An I/O error in one log is printed, and the remaining entries still
						// load.
						ioe.printStackTrace();
					}

					in.close();

					// The .log.0 file stays out of historySet so it is rescanned on each call;
					// maxCDCTimeRead keeps results already read from being added again.
					hasCDC = true;
					if (!entryName.contains("control-iu-daemon.log.0"))
						historySet.add(entryName);
				}

			}
		}

		// Sets the default end of the display range after each load.
		sampleMaximum = length - 1;
		} finally {
			zipFile.close();
		}

		// only update task summary if TaskManager log is loaded
		if (isConnected)
			updateTaskSummary();
	}

	/**
	 * Feeds a data-usage XML file to dataUsageSaxHandler, which rebuilds the slice tables. SAX
	 * errors become an IOException, which ends the whole parse call.
	 */
	private void parseDataSlicesV7(InputStream xmlInputStream,
			SAXParser sp) throws IOException {
		try {
			sp.parse(xmlInputStream, dataUsageSaxHandler);
		} catch (SAXException e) {
			throw new IOException(e);
		}

	}

	/**
	 * Replaces the backend-query table with six fixed columns and one row per comma-separated
	 * line. No header line is skipped and no quoting is handled; a read error keeps the rows read
	 * so far.
	 */
	private void parseDb2Applications(BufferedReader in) {
		db2Applications.clear();
		db2ApplicationColumns.clear();
		db2ApplicationColumnsIsNumeric.clear();
		db2ApplicationColumns.add("APPLICATION_HANDLE");
		db2ApplicationColumnsIsNumeric.add(true);
		db2ApplicationColumns.add("DBPARTITIONNUM");
		db2ApplicationColumnsIsNumeric.add(true);
		db2ApplicationColumns.add("COORD_PARTITION_NUM");
		db2ApplicationColumnsIsNumeric.add(true);
		db2ApplicationColumns.add("ACTIVITY_STATE");
		db2ApplicationColumnsIsNumeric.add(false);
		db2ApplicationColumns.add("ROWS_RETURNED");
		db2ApplicationColumnsIsNumeric.add(true);
		db2ApplicationColumns.add("EFFECTIVE_ISOLATION");
		db2ApplicationColumnsIsNumeric.add(false);

		try {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				String[] values = line.split(",");
				db2Applications.add(values);
			}
		} catch (IOException ioe) {
		}
		hasCurrentTasks = true;
	}

	/**
	 * The columns are set before parsing because CurrentTasksSaxHandler sizes each row from
	 * currentTaskColumns and fills seven positions.
	 */
	private void parseCurrentTasks(InputStream xmlInputStream,
			SAXParser sp) throws IOException {
		currentTasks.clear();
		currentTaskColumns.clear();
		currentTaskColumnsIsNumeric.clear();

		currentTaskColumns.add("TASKID");
		currentTaskColumnsIsNumeric.add(true);
		currentTaskColumns.add("STATUS");
		currentTaskColumnsIsNumeric.add(false);
		currentTaskColumns.add("TYPE");
		currentTaskColumnsIsNumeric.add(false);
		currentTaskColumns.add("USER");
		currentTaskColumnsIsNumeric.add(false);
		currentTaskColumns.add("AGE");
		currentTaskColumnsIsNumeric.add(true);
		currentTaskColumns.add("PRIORITY");
		currentTaskColumnsIsNumeric.add(false);
		currentTaskColumns.add("RESOURCES");
		currentTaskColumnsIsNumeric.add(false);
		try {
			sp.parse(xmlInputStream, tasksSaxHandler);
		} catch (SAXException e) {
			throw new IOException(e);
		}

		hasCurrentTasks = true;
	}

	/**
	 * Scans a daemon log for replication results in two layouts. In the older one the XML starts
	 * on the same line after "Outgoing XML: "; in the V7 one an XML declaration follows "- " and
	 * the result element starts on the next line. Each result runs to the line that starts with
	 * the closing tag. It is parsed only if its time is after maxCDCTimeRead, which then moves to
	 * that time; otherwise its lines are skipped.
	 */
	private void parseCdc(SAXParser sp, BufferedReader in) throws IOException {
		Pattern pattern = Pattern.compile("(\\d{4}-\\d{2}-\\d{2} \\d{1,2}:\\d{2}:\\d{2})([^:]*: Outgoing XML: )(.*<dwa:controlReplicationResult.*)");
		Pattern pattern200 = Pattern.compile("(\\d{4}-\\d{2}-\\d{2} \\d{1,2}:\\d{2}:\\d{2})([^-]*- )(<\\?xml version=\"1\\.0\".*)");
		String line = in.readLine();
		while (line != null) {
			// This if and the matchV5 block below form one statement, while the matchV7 block that
			// follows runs for every line. Once matchV7 is off, only lines longer than 70
			// characters are tried against the older pattern.
			if (line.length() > 70 || matchV7)
				if (matchV5) {
				Matcher matcher = pattern.matcher(line);
				if (matcher.find()) {
					// The first match of the older layout rules out the V7 layout for good.
					matchV7 = false;
					long time = 0;
					try {
						// An unparseable time leaves 0, which is never after maxCDCTimeRead, so
						// that result is skipped.
						time = cdcDateFormat.parse(matcher.group(1)).getTime();
					} catch (ParseException e) {
						// cannot parse time, use 0
					}

					if (time > maxCDCTimeRead) {
						maxCDCTimeRead = time;
						StringBuilder xml = new StringBuilder();
						xml.append(matcher.group(3));
						// Collects lines up to and including the closing tag, or up to end of
						// file.
						for (line = in.readLine(); line != null; line = in.readLine()) {
							xml.append("\n");
							xml.append(line);
							if (line.startsWith("</dwa:controlReplicationResult>"))
								break;
						}
						parseCDCXml(sp, time, xml);
					} else {
						// skip lines up to the end of the already processed result
						for (line = in.readLine(); line != null; line = in.readLine()) {
							if (line.startsWith("</dwa:controlReplicationResult>")) {
								break;
							}
						}
					}
				}
			}
				if (matchV7) {
					Matcher matcher = pattern200.matcher(line);
					if (matcher.find()) {
						String xml1 = in.readLine();
						// The line after the declaration must open the result element; otherwise
						// that line is consumed and the scan continues.
						if (xml1 != null && xml1.startsWith("<dwa:controlReplicationResult")) {
							matchV5 = false;
							long time = 0;
							try {
								time = cdcDateFormat.parse(matcher.group(1)).getTime();
							} catch (ParseException e) {
								// cannot parse time, use 0
							}
	
							if (time > maxCDCTimeRead) {
								maxCDCTimeRead = time;
								StringBuilder xml = new StringBuilder();
								xml.append(matcher.group(3));
								xml.append("\n");
								xml.append(xml1);
								for (line = in.readLine(); line != null; line = in.readLine()) {
									xml.append("\n");
									xml.append(line);
									if (line.startsWith("</dwa:controlReplicationResult>"))
										break;
								}
								parseCDCXml(sp, time, xml);
							} else {
								// skip lines up to the end of the already processed result
								for (line = in.readLine(); line != null; line = in.readLine()) {
									if (line.startsWith("</dwa:controlReplicationResult>")) {
										break;
									}
								}
							}
						}
					}
				}
			line = in.readLine();
		}
	}

	/**
	 * Stamps cdcSaxHandler with the log time before parsing, because each subscription row takes
	 * its time from it. A malformed block is logged and skipped.
	 */
	private void parseCDCXml(SAXParser sp, long time, StringBuilder xml) throws IOException {
		try {
			cdcSaxHandler.setTime(time);
			sp.parse(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")), cdcSaxHandler);
		} catch (SAXException e) {
			ErrorHandler.logWithStatusManager("Accelerator monitor found the following error in the server trace: " + e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Rebuilds the data-slice tables from data-usage XML. A DatabaseSystemPartitionUtilization
	 * element clears everything, each DatabaseSystem sets the location for the partitions below
	 * it, and each DatabasePartition stores a slice size and that location's used percentage. The
	 * closing DatabaseSystemPartitionUtilization hands the arrays to computeDataUsageSums.
	 */
	class DataUsageSaxHandler extends DefaultHandler {

		String currentLocation = null;
		double[] sliceSize = new double[MAX_SLICES];
		final double[] sliceFreeSpace = new double[MAX_SLICES];
		Map<String, double[]> locationToValuesMap = new HashMap<String, double[]>();
		
		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			if (qName.equals("DatabasePartition")) {
				// Overwritten with every partition id, so after the element it holds the last id
				// seen, which computeDataUsageSums takes as the slice count.
				numDataSlices = Integer.parseInt(attributes.getValue("id"));
				// Sizes are divided by 1024; missing, malformed or negative values count as 0.
				double usedSizeMBytes = getPositiveLongOr0(attributes.getValue("usedSize")) / 1024.0;
				double totalSizeMBytes = getPositiveLongOr0(attributes.getValue("totalSize")) / 1024.0;
				// Ids below 1 or at or above MAX_SLICES are not stored; id n goes to index n−1.
				if ((numDataSlices < 1) || (numDataSlices >= MAX_SLICES)) {
					return;
				}
				sliceSize[numDataSlices - 1] = totalSizeMBytes;
				double[] dataPoints = locationToValuesMap.get(currentLocation);

				if (dataPoints == null) {
					dataPoints = new double[MAX_SLICES];
					for (int i = 0; i < MAX_SLICES; i++)
						dataPoints[i] = 0;
					locationToValuesMap.put(currentLocation, dataPoints);
				}
				
				// For example, used 512 and total 2048 give 0.5 / 2 × 100 = 25.0. A total of 0
				// gives NaN or infinity rather than an exception.
				dataPoints[numDataSlices - 1] = usedSizeMBytes / totalSizeMBytes * 100;

			} else if (qName.equals("DatabaseSystem")) {
				currentLocation = attributes.getValue("locationName");
			} else if (qName.equals("DatabaseSystemPartitionUtilization")) {
				// Clears the published outputs as well as the working arrays, so readers see empty
				// tables until the element ends.
				numDataSlices = 0;
						
				mLocationToValuesMap.clear();
				mSliceFreeSpaces = new double[0];
				mSliceNumbers = new String[0]; 
				
				for (int i = 0; i < MAX_SLICES; i++)
				{
					sliceSize[i] = 0;
				}

				for (int i = 0; i < MAX_SLICES; i++)
				{
					sliceFreeSpace[i] = 0; 
				}
				
				locationToValuesMap.clear();
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// hasDataUsage turns true only when a whole utilization element has ended.
			if (qName.equals("DatabaseSystemPartitionUtilization")) {
				computeDataUsageSums(sliceSize, sliceFreeSpace, locationToValuesMap);
				hasDataUsage = true;
			}
		}
	}

	/**
	 * Turns current-task-list XML into rows of currentTasks. Each Task element starts a row from
	 * its attributes (missing ones become ""), nested Resource elements add a line to the resource
	 * text, and the end of Task stores that text in the last column and adds the row.
	 */
	class CurrentTasksSaxHandler extends DefaultHandler {

		private String[] currentTask;
		private StringBuilder resourceBuilder;

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if (qName.equals("Task")) {
				resourceBuilder = new StringBuilder();
				currentTask = new String[currentTaskColumns.size()];
				currentTask[0] = getString(attributes.getValue("id"));
				currentTask[1] = getString(attributes.getValue("status"));
				currentTask[2] = getString(attributes.getValue("type"));
				currentTask[3] = getString(attributes.getValue("user"));
				currentTask[4] = getString(attributes.getValue("age"));
				currentTask[5] = getString(attributes.getValue("priority"));
			} else if (qName.equals("Resource")) {
				// Adds one line per resource, e.g. "type=T, id=7" followed by a newline.
				resourceBuilder.append("type=");
				resourceBuilder.append(getString(attributes.getValue("type")));
				resourceBuilder.append(", id=");
				resourceBuilder.append(getString(attributes.getValue("id")));
				resourceBuilder.append("\n");
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if (qName.equals("Task")) {
				currentTask[6] = resourceBuilder.toString();		
				currentTasks.add(currentTask);
			} else if (qName.equals("Resource")) {
				// ignore
			}
		}
	}

	/**
	 * Converts cumulative replication counters into per-result deltas. Each subscription element
	 * appends a row stamped with the time set by parseCDCXml, and sourceAgent and targetAgent fill
	 * currentValues. At targetAgent the differences from that subscription's previous totals are
	 * stored in the row. Example: insert counts of 100 and then 150 give 0 and then 50.
	 */
	class CdcSaxHandler extends DefaultHandler {

		/**
		 * Totals from the previous result of the current subscription, taken from previousMap;
		 * null until that subscription's first targetAgent.
		 */
		private long[] previousValues;
		/**
		 * One scratch array shared by all subscriptions. The sourceAgent values wait here until
		 * the next targetAgent uses them, so the source element must come before the target
		 * element for both to be in the same delta.
		 */
		private long[] currentValues = new long[CDCValues.values().length];
		Object[] currentDelta;

		private Map<String, long[]> previousMap = new HashMap<String, long[]>();
		private ArrayList<Object[]> currentSubscription;
		private long time;
		private String sub;

		void setTime(long value) {
			time = value;
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if (qName.equals("subscription")) {
				sub = attributes.getValue("id");
				// Falls back to the name attribute; with neither attribute, the later child
				// elements of that subscription are ignored.
				if (sub == null)
					sub = attributes.getValue("name");
				if (sub != null) {
					currentSubscription = getSubscriptionByID(sub);
					previousValues = previousMap.get(sub);
					currentDelta = new Object[CDCValues.values().length];
					currentDelta[CDCValues.TIME_LONG.valIndex] = time;
					currentSubscription.add(currentDelta);
				} else {
					currentSubscription = null;
				}
			} else if (currentSubscription != null && qName.equals("sourceAgent")) {
				currentValues[CDCValues.SOURCE_ROWS_DELETED.valIndex] = getPositiveLongOr0(attributes.getValue("deleteCount"));
				currentValues[CDCValues.SOURCE_ROWS_INSERTED.valIndex] = getPositiveLongOr0(attributes.getValue("insertCount"));
				currentValues[CDCValues.SOURCE_ROWS_UPDATED.valIndex] = getPositiveLongOr0(attributes.getValue("updateCount"));
			} else if (currentSubscription != null && qName.equals("targetAgent")) {
				currentValues[CDCValues.LATENCY_SECONDS.valIndex] = getPositiveLongOr0(attributes.getValue("latencyInSeconds"));
				currentValues[CDCValues.TARGET_ROWS_DELETED.valIndex] = getPositiveLongOr0(attributes.getValue("deleteCount"));
				currentValues[CDCValues.TARGET_ROWS_INSERTED.valIndex] = getPositiveLongOr0(attributes.getValue("insertCount"));
				// On a subscription's first result the previous totals are set equal to the
				// current ones, so every count delta is 0. The latency is zeroed so that its first
				// value comes through.
				if (previousValues == null) {
					previousValues = new long[CDCValues.values().length];
					previousMap.put(sub, previousValues);
					for (int i = 0; i < CDCValues.values().length; i++)
						previousValues[i] = currentValues[i];
					previousValues[CDCValues.LATENCY_SECONDS.valIndex] = 0;
				}

				// Starts at 1 to skip the time slot. Negative differences, e.g. after a counter
				// drops, are clamped to 0.
				for (int i = 1; i < CDCValues.values().length; i++) {
					currentDelta[i] = Math.max(0L, currentValues[i] - previousValues[i]);
					previousValues[i] = currentValues[i];
				}
				// Zeroing the stored latency makes the latency column the raw reading each time
				// rather than a difference; e.g. 7 seconds and then 4 are stored as 7 and 4.
				previousValues[CDCValues.LATENCY_SECONDS.valIndex] = 0;
			} else if (currentSubscription != null && qName.equals("applyInstance")) {
				// Only the first non-null name is kept for each subscription.
				String loc = cdcSubscriptionToLocationMap.get(sub);
				if (loc == null)
					if (attributes.getValue("name") != null)
						cdcSubscriptionToLocationMap.put(sub, attributes.getValue("name"));
			}
		}
	}

	/**
	 * Fills the utilization series. Each SystemUtilization element opens a new sample with its
	 * timestamp attribute, and the text of its child elements is stored at that sample index, in
	 * the counter chosen by the element name. elementStack tracks the innermost open element so
	 * that text can be matched to its tag.
	 */
	class SystemUtilizationSaxHandler extends DefaultHandler {

		private Stack<String> elementStack = new Stack<String>();

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			elementStack.pop();
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// Text belongs to the innermost open element; chunks that are only whitespace are
			// ignored.
			String e = elementStack.peek();
			String value = new String(ch, start, length).trim();
			if (value.length() == 0)
				return;

			// In V7 traces, HostCPU goes to counter1, HostMemory to counter3, AvgSPUCPU to
			// counter5, AverageDiskUtilization to counter6, ApplianceBufferpoolHitRatio to
			// counter7 and AvgSPUMemory to counter8. Counters 2, 4 and 9 are not written.
			if (isV7Trace) {
				if (e.equals(TAG_HOST_CPU)) {
					counter1[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(TAG_HOST_MEMORY)) {
					counter3[SystemUtilizationParser.this.length] = getDoubleOr0(value); 
				} else if (e.equals(TAG_AVG_SPU_CPU)) {
					counter5[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(V7TAG_IOUTILIZATION)) {
					counter6[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(V7TAG_HITRATIO)) {
					counter7[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(TAG_AVG_SPU_MEMORY)) {
					counter8[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				}
			} else {

				// Older traces use the host tags and the per-SPU maximum tags. Unparseable text
				// stores 0.
				if (e.equals(TAG_HOST_CPU)) {
					counter1[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(TAG_HOST_DISK)) {
					counter2[SystemUtilizationParser.this.length] = getDoubleOr0(value); 
				} else if (e.equals(TAG_HOST_NETWORK)) {
					counter4[SystemUtilizationParser.this.length] = getDoubleOr0(value); 
				} else if (e.equals(TAG_HOST_MEMORY)) {
					counter3[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(TAG_MAX_CPU)) {
					counter5[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(TAG_MAX_NETWORK)) {
					counter9[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(TAG_MAX_DISK)) {
					counter6[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(TAG_MAX_TEMP_DISK)) {
					counter7[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(TAG_MAX_MEMORY)) {
					counter8[SystemUtilizationParser.this.length] = getDoubleOr0(value);
				} else if (e.equals(V7TAG_HITRATIO)) {
					// By setting this value to true, we know that we encountered an
					// V7-type of trace
					isV7Trace = true;
				}

			}
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			elementStack.push(qName);

			if (qName.equals(TAG_SYSTEM_UTILIZATION)) {
				// Advances length first, so the children of this element write into the new slot.
				// A missing or bad timestamp is stored as 0.
				incrementLength();

				x_axestimestamps[SystemUtilizationParser.this.length] = getTimestampOr0(attributes.getValue(ATTR_TIMESTAMP));
			}
		}

	}

	/**
	 * Builds finished-task records from TaskManager XML. A FinishedTask element starts a record
	 * only if its end time is later than maxtime and its type is not Heartbeat. Resource text
	 * inside it is gathered, and the end of the element adds the record to taskHistory. Because
	 * maxtime only grows, rereading a file adds only newer tasks.
	 */
	class TaskManagerSaxHandler extends DefaultHandler {

		private Stack<String> elementStack = new Stack<String>();
		private Object[] current;
		private StringBuilder resourceBuilder;

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			elementStack.pop();
			// A skipped task leaves current null, so nothing is added at its end.
			if (qName.equals("FinishedTask") && current != null) {
				current[TaskHistoryAttributes.RESOURCES.valIndex] = resourceBuilder.toString();
				taskHistory.add(current);
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			if (current != null && elementStack.peek().equals("Resource")) {
				String value = new String(ch, start, length).trim();
				if (value.length() == 0)
					return;
				// Each chunk of resource text is followed by " - " and a newline.
				resourceBuilder.append(value);
				resourceBuilder.append(" - \n");
			}
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			elementStack.push(qName);
			if (qName.equals("FinishedTask")) {
				long time = getTimestampOr0(attributes.getValue("endTimestamp"));
				String type = getString(attributes.getValue("type"));
				// A task is kept only if it ends strictly later than the last kept one, so tasks
				// must come in rising end-time order within and across files; an equal end time is
				// dropped.
				if (time > maxtime && !type.equals("Heartbeat")) {
					maxtime = time;
					current = new Object[NUM_TASK_HISTORY_ATTRIBUTES];
					resourceBuilder = new StringBuilder();
					current[TaskHistoryAttributes.END_TIME_LONG.valIndex] = time;

					time = getTimestampOr0(attributes.getValue("startTimestamp"));
					current[TaskHistoryAttributes.START_TIME_LONG.valIndex] = time;

					// Both time strings are formatted through the shared cal and formatter.
					cal.setTimeInMillis(time);
					current[TaskHistoryAttributes.START_TIME_STRING.valIndex] = formatter.format(cal.getTime());

					cal.setTimeInMillis((Long) current[TaskHistoryAttributes.END_TIME_LONG.valIndex]);
					current[TaskHistoryAttributes.END_TIME_STRING.valIndex] = formatter.format(cal.getTime());

					// The id is stored as a Long and the duration as a Double;
					// getFinishedTasksDetailsAsCSV formats each according to its type.
					current[TaskHistoryAttributes.TASK_ID.valIndex] = getLongOr0(attributes.getValue("id"));

					current[TaskHistoryAttributes.DURATION.valIndex] = getDoubleOr0(attributes.getValue("executionTimeInSeconds"));

					current[TaskHistoryAttributes.TYPE.valIndex] = type;

					current[TaskHistoryAttributes.USER.valIndex] = getString(attributes.getValue("user"));
				} else {
					current = null;
				}
			}
		}
	}
	
	/* Parses the file data_slice_usage_per_database.csv contained in the trace files.
	 * 
	 *  Result: 
	 *  Fills the following structures:
     *    - mSliceFreeSpaces, containing in each entry the absolute
     *                          free space of a data slice
     *  - mSliceNumbers, the actual slide number associated with
     *                          mSliceFreeSpaces
     *  - mLocationToValuesMap containg for each location a percentage value that tells how much space is
     *                              used up by that location on the slice. The entries in each value are
     *                              also aligned to mSliceNumbers, just like mSliceFreeSpaces
     *                              
     * Example: 
     *     Location            Slice        Free space      Used by GLOBAL     Used by PART_A   Used by PART_B
     *  '''ZONE MAPS'''          4              100 MB              10%             53%              89%
     *  ...                             137               13 MB               2%               57%               0
     *  ...                             39               90 MB                 0%               10%               0
     *  
     *  Note that unusual large data slice (id >= 1920) are not recorded
	 */
	private void parseDataSliceUsagePerDatabase(BufferedReader in) {

		// Both output tables are emptied first, so a file with a wrong header leaves only the
		// "..." placeholder entry after computeDataUsageSums.
		mLocationToValuesMap.clear();
		
		mSliceFreeSpaces = new double[0];
		mSliceNumbers = new String[0];
		double[] sliceSize = new double[MAX_SLICES];
		for (int i = 0; i < MAX_SLICES; i++)
		{
			sliceSize[i] = 0;
		}

		double[] sliceFreeSpace = new double[MAX_SLICES];
		for (int i = 0; i < MAX_SLICES; i++)
		{
			sliceFreeSpace[i] = 0; 
		}
		Map<String, double[]> locationToValuesMap = new HashMap<String, double[]>();
		
		numDataSlices = 0;
		
		try {
			
			// (1) Read header
			String line = in.readLine();
			
			if (line != null) {
				// split into columns
				String[] columns = line.split("\\|");
				// Only a pipe-separated header that starts with exactly these four names is
				// accepted; any other file leaves numDataSlices at 0.
				if ((columns.length >= 4) && columns[0].equals("DSID") && columns[1].equals("SIZE_DS_IN_MB") && columns[2].equals("DB_LOCATION_NAME") && columns[3].equals("MB_ALLOCATED_FOR_LOCATION")) {
					// (2) Read in data lines
					for (line = in.readLine(); line != null; line = in.readLine()) {
						columns = line.split("\\|");
						numDataSlices = Integer.parseInt(columns[0]);
						// A slice id outside 1..MAX_SLICES−1 ends the parse at once, without
						// computing sums or setting hasDataUsage.
						if ((numDataSlices < 1) || (numDataSlices >= MAX_SLICES))
							return;
						double totalSizeMBytes = Double.parseDouble(columns[1]); // SIZE_DS_IN_MB
						String locationName = columns[2];
						double allocatedMBytes = Double.parseDouble(columns[3]);
						sliceSize[numDataSlices - 1] = totalSizeMBytes;
						
						double[] dataPoints = locationToValuesMap.get(locationName);
						if (dataPoints == null) {
							dataPoints = new double[MAX_SLICES];
							for (int i = 0; i < MAX_SLICES; i++)
								dataPoints[i] = 0;
							locationToValuesMap.put(locationName, dataPoints);
						}
						
						// For example, 53 allocated on a slice of size 100 stores 53.0 for that
						// location at index id−1.
						dataPoints[numDataSlices - 1] = allocatedMBytes / totalSizeMBytes * 100;
						
					}
				}
			}
		} catch (IOException ioe) {
		}
		
		// Reached after a normal end or an I/O error, and uses whatever rows were read.
		computeDataUsageSums(sliceSize, sliceFreeSpace, locationToValuesMap);
		hasDataUsage = true;
	}

	/**
	 * Derives each slice's free space from the location percentages, then picks the TOP_n slices
	 * with the least and the most free space for display. Example: a slice of size 1000 with
	 * locations at 10 and 53 percent has 1000 × 37 / 100 = 370 free. mSliceNumbers,
	 * mSliceFreeSpaces and mLocationToValuesMap each get 2·TOP_n+1 entries, ordered from least to
	 * most free space, with a "..." placeholder in the middle.
	 */
	public void computeDataUsageSums(double[] sliceSize,
			final double[] sliceFreeSpace,
			Map<String, double[]> locationToValuesMap) {
		for (int i = 0; i < numDataSlices; i++) {
			double sumPercent = 0;
			
			// Each location array covers all slices, with 0 where that location has no entry.
			for (double[] slices : locationToValuesMap.values())
			{
				sumPercent += slices[i];
			}
			
			sliceFreeSpace[i] = sliceSize[i] * (100 - sumPercent) / 100;
		}

		// now sort the slices for finding the largest
		// and lowest TOP_n
		Integer[] sortedSlices = new Integer[numDataSlices];
		for (int i = 0; i < numDataSlices; i++) {
			sortedSlices[i] = i;
		}
		// Sorts slice indexes, not values, in ascending order of free space. Ties keep their index
		// order, since the sort of an object array is stable.
		Arrays.sort(sortedSlices, new Comparator<Integer>() {
			public int compare(final Integer o1, final Integer o2) {
				return Double.compare(sliceFreeSpace[o1], sliceFreeSpace[o2]);
			}
		});

		// The TOP n is used to determine how many slices with the smallest/largest free space
		// to visualize. TOP_n is at most half of the data slices and at most 10;
		// the lowest, a middle entry and the largest are shown
		TOP_n = numDataSlices / 2;
		if (TOP_n > 10)
			TOP_n = 10;

		// For example, 7 slices give TOP_n 3 and 7 entries, 30 slices give TOP_n 10 and 21
		// entries, and a single slice gives TOP_n 0 and only the placeholder. With an odd slice
		// count the middle slice is left out.
		mSliceFreeSpaces = new double[TOP_n * 2 + 1];
		mSliceNumbers = new String[TOP_n * 2 + 1];
		for (String locationName : locationToValuesMap.keySet())
		{
			mLocationToValuesMap.put(locationName, new double[TOP_n * 2 + 1]);
		}
		
		// store the IDs of the slices with the TOP smallest free space in temp array
		int offset = 0;
		for (int i = 0; i < TOP_n; i++) {
			// The stored id is index + 1, the DSID numbering of the input.
			mSliceNumbers[i + offset] = Integer.toString(sortedSlices[i]+1); // column "DSID"
			mSliceFreeSpaces[i + offset] = sliceFreeSpace[sortedSlices[i]];

			for (Map.Entry<String, double[]> entry : locationToValuesMap.entrySet())
				mLocationToValuesMap.get(entry.getKey())[i + offset] = (entry.getValue())[sortedSlices[i]];
		}
		// fill middle entry (representing ...)
		offset += TOP_n;
		// The placeholder entry has 0 free space and 0 for every location.
		mSliceNumbers[offset] = "...";
		mSliceFreeSpaces[offset] = 0;

		for (Map.Entry<String, double[]> entry : locationToValuesMap.entrySet())
			mLocationToValuesMap.get(entry.getKey())[offset] = 0;

		// store the IDs of the slices with the top largest free space
		offset++;
		for (int i = 0; i < TOP_n; i++) {
			// Takes the last TOP_n sorted indexes, so this half also runs from less to more free
			// space.
			mSliceNumbers[i + offset] = Integer.toString(sortedSlices[numDataSlices - TOP_n + i]+1); // column "DSID"
			mSliceFreeSpaces[i + offset] = sliceFreeSpace[sortedSlices[numDataSlices - TOP_n + i]];

			for (Map.Entry<String, double[]> entry : locationToValuesMap.entrySet())
				mLocationToValuesMap.get(entry.getKey())[i + offset] = (entry.getValue())[sortedSlices[numDataSlices - TOP_n + i]];
		}
	}

	private void initArrays() {
		Arrays.fill(counter1, 0.0);
		Arrays.fill(counter2, 0.0);
		Arrays.fill(counter3, 0.0);
		Arrays.fill(counter4, 0.0);
		Arrays.fill(counter5, 0.0);
		Arrays.fill(counter6, 0.0);
		Arrays.fill(counter7, 0.0);
		Arrays.fill(counter8, 0.0);
		Arrays.fill(counter9, 0.0);

	}

	/**
	 * Picks evenly spaced indexes in [minimum, maximum) so that about DISPLAY_COUNT points are
	 * drawn. step is numVals / 500 rounded half up, at least 1, and the result length is numVals /
	 * step rounded the same way. Example: 0 to 1250 gives step 3 and the 417 indexes 0, 3, …,
	 * 1248, while 0 to 300 gives step 1 and all 300.
	 */
	public int[] sample(int minimum, int maximum) {
		int numVals = maximum - minimum;
		int step = (int) ((numVals * 1.0) / DISPLAY_COUNT + 0.5);
		if (step == 0)
			step++;
		int sz = (int) ((numVals * 1.0) / step + 0.5);

		int[] samples = new int[sz];
		int sptr = 0;
		for (int ptr = minimum; (ptr < maximum) && (sptr < samples.length); ptr += step)
			samples[sptr++] = ptr;

		return samples;
	}

	/**
	 * Maps each sample index to its timestamp; every index must lie within the current arrays.
	 */
	public DateTimeDataSet getTimestamps(int[] samples) {
		long[] x = new long[samples.length];
		for (int i = 0; i < samples.length; i++)
			x[i] = (x_axestimestamps[samples[i]]);
		return DateTimeDataSetImpl.create(x);
	}

	public NumberDataSet getHostCPU(int[] samples) {
		return samplevalues(samples, counter1);
	}

	public NumberDataSet getHostDisk(int[] samples) {
		return samplevalues(samples, counter2);
	}

	public NumberDataSet getHostMemory(int[] samples) {
		return samplevalues(samples, counter3);
	}

	public NumberDataSet getHostNetwork(int[] samples) {
		return samplevalues(samples, counter4);
	}

	public NumberDataSet getSPUCPU(int[] samples) {
		return samplevalues(samples, counter5);
	}

	public NumberDataSet getSPUDisk(int[] samples) {
		return samplevalues(samples, counter6);
	}

	public NumberDataSet getSPUTempDisk(int[] samples) {
		return samplevalues(samples, counter7);
	}

	public NumberDataSet getSPUMemory(int[] samples) {
		return samplevalues(samples, counter8);
	}

	public NumberDataSet getSPUNetwork(int[] samples) {
		return samplevalues(samples, counter9);
	}

	/**
	 * Reads counter7, the same series as getSPUTempDisk; in V7 traces counter7 holds
	 * ApplianceBufferpoolHitRatio.
	 */
	public NumberDataSet getHitRatio(int[] samples) {
		return samplevalues(samples, counter7);
	}

	/**
	 * Exports the current sample range as CSV: a quoted header, then one row per sampled index
	 * with the formatted time and all nine counters in counter order. The headers use the older
	 * tag meanings whatever isV7Trace says, and numbers use Java's default double formatting.
	 */
	public synchronized String getSystemUtilizationAsCSV(char delim, char quot) {
		StringBuilder sb = new StringBuilder(1024 * 32);
		int[] samples = sample(getSampleMinimum(), getSampleMaximum());
		long[] time = (long[]) getTimestamps(samples).getValues();
		double[] val1 = (double[]) getHostCPU(samples).getValues();
		double[] val2 = (double[]) getHostDisk(samples).getValues();
		double[] val3 = (double[]) getHostMemory(samples).getValues();
		double[] val4 = (double[]) getHostNetwork(samples).getValues();
		double[] val5 = (double[]) getSPUCPU(samples).getValues();
		double[] val6 = (double[]) getSPUDisk(samples).getValues();
		double[] val7 = (double[]) getSPUTempDisk(samples).getValues();
		double[] val8 = (double[]) getSPUMemory(samples).getValues();
		double[] val9 = (double[]) getSPUNetwork(samples).getValues();

		addString(sb, quot, "Timestamp");
		sb.append(delim);
		addString(sb, quot, "Host CPU");
		sb.append(delim);
		addString(sb, quot, "Host Disk");
		sb.append(delim);
		addString(sb, quot, "Host Memory");
		sb.append(delim);
		addString(sb, quot, "Host Network");
		sb.append(delim);
		addString(sb, quot, "SPU CPU");
		sb.append(delim);
		addString(sb, quot, "SPU Disk");
		sb.append(delim);
		addString(sb, quot, "SPU Temp Disk");
		sb.append(delim);
		addString(sb, quot, "SPU Memory");
		sb.append(delim);
		addString(sb, quot, "SPU Network");
		sb.append("\n");

		for (int i = 0; i < samples.length; i++) {
			// Only the time text has its line breaks and quote characters removed; the numbers
			// need no quoting.
			addEscapedString(sb, quot, convertTimeToString(time[i]));
			sb.append(delim);
			sb.append(val1[i]).append(delim);
			sb.append(val2[i]).append(delim);
			sb.append(val3[i]).append(delim);
			sb.append(val4[i]).append(delim);
			sb.append(val5[i]).append(delim);
			sb.append(val6[i]).append(delim);
			sb.append(val7[i]).append(delim);
			sb.append(val8[i]).append(delim);
			sb.append(val9[i]).append("\n");
		}

		return sb.toString();
	}


	/**
	 * Exports the task summary over the same time span as the utilization range. values is indexed
	 * by attribute slot, so row 0 (TIME) stays null and unused.
	 */
	public synchronized String getFinishedTasksSummaryAsCSV(char delim, char quot) {
		StringBuilder sb = new StringBuilder(1024 * 32);

		// sampleTaskSummary maps the utilization sample bounds to summary slots, so a task summary
		// must already exist.
		int[] samples = sampleTaskSummary(getSampleMinimum(), getSampleMaximum());
		long[] time = (long[]) getTaskSummaryTimestamps(samples).getValues();
		double[][] values = new double[TaskSummaryAttributes.values().length][];

		for (int i = 0; i < TaskSummaryAttributes.values().length; i++) {
			TaskSummaryAttributes attr = TaskSummaryAttributes.values()[i];
			if (attr == TaskSummaryAttributes.TIME)
				continue;
			values[i] = (double[]) getTaskSummaryValues(samples, attr).getValues();
		}

		// header generation
		for (TaskSummaryAttributes attr : TaskSummaryAttributes.values()) {
			addEscapedString(sb, quot, attr.getGraphLabel());
			sb.append(delim);
		}
		// Drops the delimiter after the last header; the header row includes the Time label.
		sb.setLength(sb.length() - 1);
		sb.append("\n");

		// now add the rows
		for (int i = 0; i < samples.length; i++) {
			// time column
			addEscapedString(sb, quot, convertTimeToString(time[i]));
			sb.append(delim);

			// rest of columns
			for (int j = 0; j < TaskSummaryAttributes.values().length; j++) {
				TaskSummaryAttributes attr = TaskSummaryAttributes.values()[j];
				if (attr == TaskSummaryAttributes.TIME)
					continue;
				sb.append(values[j][i]).append(delim);
			}
			sb.setLength(sb.length() - 1);
			sb.append("\n");
		}
		return sb.toString();
	}

	public synchronized String getFinishedTasksDetailsAsCSV(char delim, char quot) {
		// Durations are written with two decimals and no forced leading zero, e.g. 3.5 as 3.50 and
		// 0.25 as .25.
		DecimalFormat myFormatter = new DecimalFormat("#.00");

		StringBuilder sb = new StringBuilder(1024 * 32 * 1024);

		// header generation
		for (int i = 0; i < colIndexes.length; i++) {
			addEscapedString(sb, quot, colIndexes[i].colHeader);
			if (i < (colIndexes.length - 1))
				sb.append(delim);
		}
		sb.append("\n");

		List<Object[]> history = getTaskHistory();
		if (history != null) {
			for (Object[] currentTask : history) {
				for (int i = 0; i < colIndexes.length; i++) {
					TaskHistoryAttributes attr = colIndexes[i];
					// Numeric columns hold a Long or a Double; Long values are written with
					// toString.
					if (attr.isNumeric) {
						Object value = currentTask[attr.valIndex];
						if (value instanceof Double) {
							addEscapedString(sb, quot, myFormatter.format(value));
						} else {
							addEscapedString(sb, quot, value.toString());
						}
					} else {
						addEscapedString(sb, quot, (String) currentTask[attr.valIndex]);
					}
					if (i < (colIndexes.length - 1))
						sb.append(delim);
				}
				sb.append("\n");
			}
		}
		return sb.toString();
	}
	
	/**
	 * Writes one row per location and displayed slice, including the "..." placeholder row, using
	 * the percentages from computeDataUsageSums.
	 */
	public synchronized String getDataSlicesAsCSV(char delim, char quot) {
		StringBuilder sb = new StringBuilder(1024 * 32);
		
		// header generation
		addEscapedString(sb, quot, "Location");
		sb.append(delim);
		addEscapedString(sb, quot, "Data slice #");
		sb.append(delim);
		addEscapedString(sb, quot, "Percent space used");
		sb.append("\n");
		
		String[] sliceNumbers = getmSliceNumbers();
		for (Map.Entry<String, double[]> entry : getmLocationToValuesMap().entrySet())
		{
			String locationName = entry.getKey();
			// GLOBAL is renamed ZONE MAPS; other names lose their first DWA_ occurrence, e.g.
			// DWA_PART_A becomes PART_A.
			if (locationName.equals("GLOBAL"))
			{
				locationName = "ZONE MAPS";
			}
			else
			{
				locationName = locationName.replaceFirst("DWA_", "");
			}
			double[] values = entry.getValue();
			
			for (int sliceIndex = 0; sliceIndex < sliceNumbers.length; sliceIndex++)
			{
				addEscapedString(sb, quot, locationName);
				sb.append(delim);
				// Slice numbers are quoted but not stripped; they are digits or "...".
				addString(sb, quot, sliceNumbers[sliceIndex]);
				sb.append(delim);
				sb.append(values[sliceIndex]);
				sb.append("\n");
			}
		}
		
		
		return sb.toString();
	}

	/**
	 * Writes the header once, then the sampled rows of every subscription one after another, in
	 * the map's key order. The rows carry no subscription name.
	 */
	public synchronized String getCDCAsCSV(char delim, char quot) {
		StringBuilder sb = new StringBuilder(1024 * 32);
		// header generation
		for (CDCValues attr : CDCValues.values()) {
			addEscapedString(sb, quot, attr.label);
			sb.append(delim);
		}
		sb.setLength(sb.length() - 1);
		sb.append("\n");

		// Reused for each subscription; slot 0 (TIME_LONG) stays null.
		double[][] values = new double[CDCValues.values().length][];
		for (String subscription : getSubscriptions()) {
			int[] samples = sampleCdcSubscription(subscription, getSampleMinimum(), getSampleMaximum());
			long[] time = (long[]) getCdcTimestampsForSubscription(subscription, samples).getValues();

			for (int i = 0; i < CDCValues.values().length; i++) {
				CDCValues attr = CDCValues.values()[i];
				if (attr == CDCValues.TIME_LONG)
					continue;
				values[i] = (double[]) getCdcValuesForSubscription(subscription, samples, attr).getValues();
			}

			// now write values
			for (int i = 0; i < samples.length; i++) {
				// time column
				addEscapedString(sb, quot, convertTimeToString(time[i]));
				sb.append(delim);

				// rest of columns
				for (int j = 0; j < CDCValues.values().length; j++) {
					CDCValues attr = CDCValues.values()[j];
					if (attr == CDCValues.TIME_LONG)
						continue;
					sb.append(values[j][i]).append(delim);
				}

				// Removes the delimiter after the last value of the row.
				sb.setLength(sb.length() - 1);
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Wraps the text in quote characters as it is, without removing embedded quotes or line
	 * breaks.
	 */
	private void addString(StringBuilder sb, char quot, String string) {
		sb.append(quot).append(string).append(quot);
	}

	/**
	 * Removes every CR, LF and quote character before quoting, so a value can't split or end its
	 * field.
	 */
	private void addEscapedString(StringBuilder sb, char quot, String string) {
		sb.append(quot).append(string.replaceAll("(\r\n|\n\r|\r|\n|" + quot + ")", "")).append(quot);
	}

	/**
	 * Translates utilization sample bounds into taskSummary slot indexes; taskSummary must not be
	 * empty. Both timestamps snap to the 10-second grid, the start rounded down and the end up,
	 * and are then offset from the first summary slot. Example: times 1,234,567 and 1,299,999 ms
	 * with a first slot at 1,200,000 give slots 3 to 10. Up to 10,000 evenly spaced slots are
	 * returned, excluding the upper bound.
	 */
	public int[] sampleTaskSummary(int minimum, int maximum) {

		// get the starting value from the system utilization trace, rounded down
		// to the nearest 10 seconds, just like we max our task summary values
		long t_start = x_axestimestamps[minimum];
		t_start = t_start - (t_start % TASK_SUMMARY_INTERVAL);

		// get up to nearest 10-second timestamp
		long t_end = x_axestimestamps[maximum];
		t_end = t_end - (t_end % TASK_SUMMARY_INTERVAL) + TASK_SUMMARY_INTERVAL;

		// lets lookup where in our task summary values will the timestamps match
		minimum = (int) (t_start - taskSummary.get(0)[TaskSummaryAttributes.TIME.valIndex]) / 10000;
		// The bounds are clamped to the summary range, which may start later or end earlier than
		// the utilization trace.
		if (minimum < 0)
			minimum = 0;

		maximum = (int) (t_end - taskSummary.get(0)[TaskSummaryAttributes.TIME.valIndex]) / 10000;
		if (maximum >= taskSummary.size())
			maximum = taskSummary.size() - 1;

		// get up to 10000 samples that correspond to time stamps
		int numVals = maximum - minimum;
		// Uses the same rounding as sample, but with a cap of 10000 points instead of
		// DISPLAY_COUNT.
		int step = (int) ((numVals * 1.0) / 10000 + 0.5);
		if (step == 0)
			step++;
		int sz = (int) ((numVals * 1.0) / step + 0.5);

		int[] samples = new int[sz];
		int sptr = 0;
		for (int ptr = minimum; (ptr < maximum) && (sptr < samples.length); ptr += step) {
			samples[sptr++] = ptr;
		}

		return samples;
	}

	public DateTimeDataSet getTaskSummaryTimestamps(int[] samples) {
		long[] x = new long[samples.length];
		for (int i = 0; i < samples.length; i++)
			x[i] = taskSummary.get(samples[i])[TaskSummaryAttributes.TIME.valIndex];

		return DateTimeDataSetImpl.create(x);
	}

	public NumberDataSet getTaskSummaryValues(int[] samples, TaskSummaryAttributes valueAttr) {
		double[] values = new double[samples.length];
		for (int i = 0; i < samples.length; i++)
			values[i] = taskSummary.get(samples[i])[valueAttr.valIndex];

		return NumberDataSetImpl.create(values);
	}

	/**
	 * Returns the live key set; getSubscriptionByID adds keys to it for unknown names.
	 */
	public Set<String> getSubscriptions() {
		return cdcSubscriptions.keySet();
	}

	/**
	 * Selects the rows of one subscription whose time falls in (tMin, tMax], using the utilization
	 * timestamps at the two bounds, then thins them to about DISPLAY_COUNT as sample does. Rows
	 * must be in time order, because each scan stops at the first row past its bound.
	 */
	public int[] sampleCdcSubscription(String subscription, int minimum, int maximum) {
		long tMin = x_axestimestamps[minimum];
		long tMax = x_axestimestamps[maximum];

		ArrayList<Object[]> list = getSubscriptionByID(subscription);
		int min = 0;
		for (; min < list.size(); min++) {
			if ((Long) (list.get(min))[CDCValues.TIME_LONG.valIndex] > tMin)
				break;
		}
		int max = min;
		for (; max < list.size(); max++) {
			if ((Long) (list.get(max))[CDCValues.TIME_LONG.valIndex] > tMax)
				break;
		}

		// compress according to number of samples to be shown
		// use samples up to max-1, excluding max
		int numVals = max - min;
		int step = (int) ((numVals * 1.0) / DISPLAY_COUNT + 0.5);
		if (step == 0)
			step++;
		int sz = (int) ((numVals * 1.0) / step + 0.5);

		int[] samples = new int[sz];
		int sptr = 0;
		for (int ptr = min; (ptr < max) && (sptr < samples.length); ptr += step)
			samples[sptr++] = ptr;

		return samples;
	}

	public DateTimeDataSet getCdcTimestampsForSubscription(String subscription, int[] samples) {
		long[] x = new long[samples.length];
		ArrayList<Object[]> list = getSubscriptionByID(subscription);
		for (int i = 0; i < samples.length; i++)
			x[i] = (Long) (list.get(samples[i])[CDCValues.TIME_LONG.valIndex]);
		return DateTimeDataSetImpl.create(x);
	}

	/**
	 * Row slots hold Long deltas, which are converted to double for the chart.
	 */
	public NumberDataSet getCdcValuesForSubscription(String subscription, int[] samples, CDCValues valueAttr) {
		ArrayList<Object[]> list = getSubscriptionByID(subscription);
		double[] y = new double[samples.length];
		for (int i = 0; i < samples.length; i++)
			y[i] = (Long) ((list.get(samples[i])[valueAttr.valIndex]));

		return NumberDataSetImpl.create(y);
	}

	public boolean checkCdcValuesForSubscriptionContainsValueGreater0(String subscription, int[] samples, CDCValues valueAttr) {
		ArrayList<Object[]> list = getSubscriptionByID(subscription);
		for (int i = 0; i < samples.length; i++)
			if ((Long) ((list.get(samples[i])[valueAttr.valIndex])) > 0)
				return true;
		return false;
	}

	/**
	 * Copies the values at the given indexes into a new chart data set; the source array is left
	 * unchanged.
	 */
	private NumberDataSet samplevalues(int[] samples, double[] values) {
		double[] x = new double[samples.length];

		for (int i = 0; i < samples.length; i++) {
			x[i] = values[samples[i]];
		}

		return NumberDataSetImpl.create(x);
	}

	/**
	 * Parses an XML Schema dateTime into epoch milliseconds; null or an unparseable value gives 0.
	 * It depends on fac, which parse creates.
	 */
	private long getTimestampOr0(String value) {
		try {
			return fac.newXMLGregorianCalendar(value).toGregorianCalendar().getTimeInMillis();
		} catch (IllegalArgumentException iae) {
			return 0;
		} catch (NullPointerException npe) {
			return 0;
		}
	}

	/**
	 * Once the history holds more than MAX_CAPACITY records, drops it together with the summary
	 * and resets maxtime and maxTaskSummary. The next TaskManager file then loads in full, as if
	 * for the first time, and isFinishedTasksTruncated reports the loss.
	 */
	private void checkAndResetTaskHistory() {
		if (taskHistory.size() > MAX_CAPACITY) {
			// initialize new data structures
			taskHistory = new ArrayList<Object[]>(MAX_CAPACITY);
			taskSummary = new ArrayList<long[]>(CAPACITY);

			// reset insertion points so that summary is recomputed on data load
			maxTaskSummary = -1;
			maxtime = 0l;
			finishedTasksTruncated = true;
		}
	}

	/**
	 * Extends taskSummary to cover the utilization trace and counts newly added tasks into it.
	 * Zeroed slots are appended every 10 seconds, starting at the utilization start or after the
	 * last slot, through one interval past the last utilization timestamp. Each task not yet
	 * counted adds one to its type's counter in every slot whose start lies within its run.
	 * Example: a task from 1,245,000 to 1,268,000 ms counts in the slots at 1,250,000 and
	 * 1,260,000 only.
	 */
	private void updateTaskSummary() {
		long t;

		// get the starting value from the system utilization trace, rounded down to the nearest 10 seconds
		long t_start = x_axestimestamps[0];
		t_start = t_start - (t_start % TASK_SUMMARY_INTERVAL);

		// the last timestamp of the system utilization trace
		long t_end = x_axestimestamps[length - 1];

		// the number of task summary attributes
		int numAttributes = TaskSummaryAttributes.values().length;

		// if nothing has been processed in task summary yet, start from the beginning of the system utilization trace
		if (taskSummary.size() == 0)
			t = t_start;
		else
			// else pick up after what was done last
			t = taskSummary.get(taskSummary.size() - 1)[TaskSummaryAttributes.TIME.valIndex] + TASK_SUMMARY_INTERVAL;

		// ensure that we also compute summary for tasks ended upto t_end
		t_end += TASK_SUMMARY_INTERVAL;

		// fill gaps in summary data wit empty arrays
		while (t <= t_end) {
			long[] val = new long[numAttributes];
			Arrays.fill(val, 0L);
			val[TaskSummaryAttributes.TIME.valIndex] = t;
			t += TASK_SUMMARY_INTERVAL;

			taskSummary.add(val);
		}

		// Starts after maxTaskSummary so each task is counted once across calls; tasks whose type
		// is not in attrMap are skipped.
		for (int i = maxTaskSummary + 1; i < taskHistory.size(); i++) {
			Object[] task = taskHistory.get(i);

			String taskType = (String) task[TaskHistoryAttributes.TYPE.valIndex];
			if (!attrMap.containsKey(taskType))
				continue;

			long task_start = ((Long) task[TaskHistoryAttributes.START_TIME_LONG.valIndex]).longValue();
			long task_end = ((Long) task[TaskHistoryAttributes.END_TIME_LONG.valIndex]).longValue();

			// lets find the time slot this AOT task started in
			int j = (int) (task_start - t_start) / TASK_SUMMARY_INTERVAL;

			// j is measured from the utilization start rather than from the first slot; tasks that
			// start before it or after the last slot are not counted.
			if (j < 0 || j >= taskSummary.size())
				continue;

			// now that we know where to start, update all slots that this task spanned
			while ((j < taskSummary.size()) && (taskSummary.get(j)[TaskSummaryAttributes.TIME.valIndex] <= task_end)) {
				// The first slot may start before the task, and only slots starting at or after
				// task_start count it, so a task whose run contains no slot start is counted
				// nowhere.
				if (taskSummary.get(j)[TaskSummaryAttributes.TIME.valIndex] >= task_start)
					taskSummary.get(j)[attrMap.get(taskType).intValue()]++;
				j++;
			}
		}

		// keep track of insertion point so that we don't need to re-process this
		maxTaskSummary = taskHistory.size() - 1;
	}

	private void parseResponders(BufferedReader in) {
		responders.clear();
		responderColumns.clear();
		responderColumnsIsNumeric.clear();

		int log_start[];
		int log_end[];
		String log_view[];
		String[] log_columns;
		try {
			// read all the lines
			ArrayList<String> lines = new ArrayList<String>();
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				lines.add(line);
			}

			// check for lines in responders file, allow headerless files
			// containing atleast the '----' line
			if (lines.size() >= 3) {
				// get the positions of the all the table columns
				// this is the line with the '-------' characters
				String indexRow = lines.get(2);
				log_columns = indexRow.split(" ");
				log_start = new int[log_columns.length];
				log_end = new int[log_columns.length];
				int ptr = 0;
				for (int i = 0; i < log_columns.length; i++) {
					log_start[i] = ptr;
					ptr = ptr + 1 + log_columns[i].length();
					log_end[i] = ptr - 1;
				}

				// get the column names
				// this is the line just after the header line
				String resourceRow = lines.get(1);
				int len = resourceRow.length();
				for (int i = 0; i < log_columns.length; i++) {
					int start = log_start[i], end = log_end[i];
					if (start > len)
						start = len;
					if (end > len)
						end = len;

					responderColumns.add(resourceRow.substring(start, end));
					responderColumnsIsNumeric.add(false);
				}

				// get row 1 of data
				if (lines.size() >= 4) {
					String tblRow = lines.get(3);
					len = tblRow.length();
					log_view = new String[log_columns.length];
					for (int i = 0; i < log_columns.length; i++) {
						int start = log_start[i], end = log_end[i];
						if (start > len)
							start = len;
						if (end > len)
							end = len;
						log_view[i] = tblRow.substring(start, end);
						responderColumnsIsNumeric.set(i, log_view[i].matches("-?\\d+(\\.\\d+)?"));
					}
					responders.add(log_view);
				}

				// get the rest of the rows
				for (int j = 4; j < lines.size(); j++) {
					String tblRow = lines.get(j);
					len = tblRow.length();
					log_view = new String[log_columns.length];
					for (int i = 0; i < log_columns.length; i++) {
						int start = log_start[i], end = log_end[i];
						if (start > len)
							start = len;
						if (end > len)
							end = len;
						log_view[i] = tblRow.substring(start, end);
					}
					responders.add(log_view);
				}
			}
		} catch (IOException ioe) {
		}
		// Set even when the file has fewer than three lines and the table stays empty.
		hasCurrentTasks = true;
	}

	/**
	 * Reads a pipe-separated table whose first line names the columns. A column is flagged numeric
	 * if its value in the first data row is a non-empty integer or decimal, e.g. "-12" or "3.5",
	 * but not "1e3".
	 */
	private void parseSessions(BufferedReader in) {
		sessions.clear();
		sessionColumns.clear();
		sessionColumnsIsNumeric.clear();
		try {
			String[] columns, values;
			String rowValues = in.readLine();
			if (rowValues != null) {
				// parse column names from first row
				columns = rowValues.split("\\|");
				for (String s : columns) {
					sessionColumns.add(s);
					sessionColumnsIsNumeric.add(false);
				}
			}

			// read next line of data
			rowValues = in.readLine();
			if (rowValues != null) {
				// check for numeric and string values to allow better filtering of other columns
				values = rowValues.split("\\|");
				for (int i = 0; i < values.length; i++)
					if (!values[i].isEmpty() && values[i].matches("-?\\d+(\\.\\d+)?"))
						sessionColumnsIsNumeric.set(i, true);

				// add the first row
				sessions.add(values);

				// continue reading lines
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					values = line.split("\\|");
					sessions.add(values);
				}
			}
		} catch (IOException ioe) {
		}
		hasCurrentTasks = true;
	}

	/**
	 * Null or non-numeric text gives 0.0; Double.parseDouble trims surrounding whitespace first.
	 */
	private double getDoubleOr0(String value) {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			return 0.0;
		} catch (NullPointerException npe) {
			return 0.0;
		}
	}

	/**
	 * Turns a missing attribute into an empty string, so callers can compare and store the value
	 * without null checks.
	 */
	private String getString(String value) {
		if (value == null)
			return "";
		return value;
	}

	private long getLongOr0(String value) {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException nfe) {
			return 0l;
		} catch (NullPointerException npe) {
			return 0l;
		}

	}

	/**
	 * Works like getLongOr0, except that negative values also give 0; e.g. "-5" gives 0 and "42"
	 * gives 42.
	 */
	private long getPositiveLongOr0(String value) {
		try {
			long val = Long.parseLong(value);
			if (val >= 0)
				return val;
			else
				return 0l;
		} catch (NumberFormatException nfe) {
			return 0l;
		} catch (NullPointerException npe) {
			return 0l;
		}

	}

	public boolean isHasCDC() {
		return hasCDC;
	}

	public boolean hasDataUsage() {
		return hasDataUsage;
	}
}
