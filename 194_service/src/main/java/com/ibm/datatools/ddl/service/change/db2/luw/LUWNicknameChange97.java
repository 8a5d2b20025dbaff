/*
 * Changes the drop-and-create decisions for nicknames so they also set or clear flag bits 256 and
 * 1024 on this change. The bits depend on whether a server cause forced the rebuild and whether
 * the qualified name stayed the same.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWNicknameChange97 extends LUWNicknameChange
{
	public LUWNicknameChange97(final SQLObject beforeObject, final SQLObject afterObject)
	{
		super(beforeObject, afterObject);
	}
	
	/**
	 * A server cause that is not drop-create falls through to false, while a schema cause simply
	 * follows its own isDropCreate.
	 */
	protected boolean mustDropCreate(final Change causeChange)
	{
		if (causeChange instanceof LUWServerChange)
		{
			if (causeChange.isDropCreate())
			{
				setFlags(256);
				clearFlags(1024);
				return true;
			}
		}
		else if(causeChange instanceof LUWSchemaChange)
		{
			return causeChange.isDropCreate();
		}
		return false;
	}
	
	protected boolean mustDropCreate()
	{
		if (isRename() || hasRemoteServerChanged() || hasRemoteSchemaOrTableChanged())
		{
			// Bit 1024 is set only when the qualified name is unchanged, for example when only the
			// remote server differs. A rename leaves the bit as it was.
			if (SQLChangeCommand.getQualifiedName(afterNickname).equals(SQLChangeCommand.getQualifiedName(beforeNickname)))
			{
				setFlags(1024);
			}
			return true;
		}		
		return false;
	}
}
