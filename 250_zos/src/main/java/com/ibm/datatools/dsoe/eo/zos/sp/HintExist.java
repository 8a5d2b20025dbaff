package com.ibm.datatools.dsoe.eo.zos.sp;

/** Which hints the server already holds for a statement. */
public class HintExist {
	/** the id of the statement in the server's hint tables; below 1 when none */
	public int queryID;
	/** the name of a hint of the older kind (OPTHINT) the statement was bound with, if any */
	public String tranditionalHintName;
	public boolean isAccessPlanHintExist;
	public boolean isParameterHintExist;
	public boolean isSelectivityHintExist;
}
