/*
 * Maps palette tool ids to GEF tools for SQL model diagrams. The table and view ids yield node
 * creation tools, and four relationship ids yield connection tools built by
 * ConnectionCreationToolFactory. Each tool is bound to the matching SQLModelTypeInfo constant.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.factories.ConnectionCreationToolFactory;

import org.eclipse.gef.Tool;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory;
import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;

public class SQLModelPaletteFactory extends PaletteFactory.Adapter 
{
    public Tool createTool(String toolId)
    {
   
        // Ids are compared by exact equality, so a null toolId throws a NullPointerException.
        if (toolId.equals("sqlmodel.ui.database.Table"))
        {
            return new CreationTool(SQLModelTypeInfo.TABLE);
        }
        else if (toolId.equals("sqlmodel.ui.database.View"))
        {
            return new CreationTool(SQLModelTypeInfo.VIEW);
        }
        else if (toolId.equals("sqlmodel.ui.database.identifying"))
        {
            return new ConnectionCreationToolFactory(SQLModelTypeInfo.IDENTIFYING_RELATIONSHIP);
        }
        else if (toolId.equals("sqlmodel.ui.database.nonIdentifying"))
        {
            return new ConnectionCreationToolFactory(SQLModelTypeInfo.NON_IDENTIFYING_RELATIONSHIP);
        }
        else if (toolId.equals("sqlmodel.ui.database.manyMany"))
        {
            return new ConnectionCreationToolFactory(SQLModelTypeInfo.MANY_MANY_RELATIONSHIP);
        }
        else if (toolId.equals("sqlmodel.ui.database.dependency"))
        {
            return new ConnectionCreationToolFactory(SQLModelTypeInfo.DEPENDENCY);
        }
        else
        {
            // An unknown id returns null, so this factory supplies no tool for it.
            return null;
        }
    }
}
