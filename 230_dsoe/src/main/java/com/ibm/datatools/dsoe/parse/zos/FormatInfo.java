/*
 * SQL info holding a format list and comments keyed by integer object id. It also finds the
 * ParseInfo that corresponds to a given SQL.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.util.List;

public interface FormatInfo extends SQLInfo {

	public List getFormatList();

	public String getComment(int obj_id);

	public void addComment(int obj_id, String comment);

	public void deleteComment(int obj_id);

	public ParseInfo getCorrespondingParseInfo(SQL sql);
	
}
