/*
 * Adds to the model summary the counts of databases, schemas, tables, views, columns and table
 * spaces in a physical model.
 */
package com.ibm.datatools.project.ui.pdm.extensions.services;

import com.ibm.datatools.project.ui.extensions.services.IModelSummary;

public interface IPhysicalSummary extends IModelSummary {
    int getDatabaseNumber();
    int getSchemaNumber();
    int getTableNumber();
    int getViewNumber();
    int getColumnNumber();
    int getTableSpaceNumber();
}
