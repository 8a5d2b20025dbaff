package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.jface.viewers.Viewer;

/**
 * This class is used to compare two rows of columns in an accelerator editor
 * view.
 */
public class AcceleratedTablesComparator extends AcceleratedTablesComparatorForVirtualAccelerator {
    /**
     * This function is used to compare two accelerator schemas or tables. The
     * viewer is ignored.
     * 
     * @param viewer
     *            the viewer.
     * @param e1
     *            the first row.
     * @param e2
     *            the second row.
     * @return the compared result.
     */
    public int compare(Viewer viewer, Object e1, Object e2) {
        // Ignores the viewer and uses the column and sort order kept in this comparator.
        return compare(e1, e2);
    }

    @Override
    public int compare(Object e1, Object e2) {
        int result = 0;
        if (e1 instanceof AcceleratedSchema && e2 instanceof AcceleratedSchema) {
            AcceleratedSchema accSchema1 = (AcceleratedSchema) e1;
            AcceleratedSchema accSchema2 = (AcceleratedSchema) e2;
            // Columns 100 and 101 are not screen positions but fixed indexes for the replication
            // and archive columns.
            switch (columnIndex) {
            case 0:
                result = compareSchemaName(accSchema1, accSchema2);
                break;
            case 1:
                // Sort by compressed size of all accelerated tables.
                double size1 = accSchema1.getAcceleratedCompressedSizeInBytes();
                double size2 = accSchema2.getAcceleratedCompressedSizeInBytes();
                result = 0;
                // Doubles are compared explicitly, since subtracting and casting to int would
                // truncate small differences to 0.
                if (size1 > size2) {
                    result = 1;
                }
                if (size1 < size2) {
                    result = -1;
                }
                break;
            case 2:
                result = compareSchemaEnablement(accSchema1, accSchema2);
                break;
            case 3:
                // Sort by number of loaded tables.
                result = accSchema1.getNumberOfLoadedTables() - accSchema2.getNumberOfLoadedTables();
                if (result == 0)
                    // Sort by total number of tables within each schema
                    // if they are equal.
                    result = accSchema1.getNumChildren() - accSchema2.getNumChildren();
                break;
                // Sort for Replication
            case 100:
                result = accSchema1.getNumberOfTablesWithReplicationEnabled()
                        - accSchema2.getNumberOfTablesWithReplicationEnabled();
                if (result == 0)
                    result = accSchema1.getNumChildren() - accSchema2.getNumChildren();
                break;

            case 101:
                // Sort for archive
                result = accSchema1.getNumberOfTablesArchived() - accSchema2.getNumberOfTablesArchived();
                if (result == 0) {
                    result = accSchema1.getNumChildren() - accSchema2.getNumChildren();
                }
                break;
            default:
                break;
            }
        }
        if (e1 instanceof AcceleratedTable && e2 instanceof AcceleratedTable) {
            AcceleratedTable accTable1 = (AcceleratedTable) e1;
            AcceleratedTable accTable2 = (AcceleratedTable) e2;
            switch (columnIndex) {
            case 0:
                result = comapareSchemaTableName(accTable1, accTable2);
                break;
            case 1:
                // Sort by compressed size.
                double size1 = accTable1.getAcceleratedCompressedSizeInBytes();
                double size2 = accTable2.getAcceleratedCompressedSizeInBytes();
                result = 0;
                if (size1 > size2) {
                    result = 1;
                }
                if (size1 < size2) {
                    result = -1;
                }
                break;
            case 2:
                // Sort by table enablement.
                result = compareTableEnablement(accTable1, accTable2);
                break;
            case 3:
                // Sort by load status.
                result = accTable1.getLoadStatus().getValue() - accTable2.getLoadStatus().getValue();
                if (result == 0 && accTable1.getLoadStatus() == TTableLoadStatus.LOADED)
                    // Sort by last load timestamp.
                    result = accTable1.getTableInformation().getStatistics().getLastLoadTimestamp()
                            .toGregorianCalendar()
                            .compareTo(accTable2.getTableInformation().getStatistics().getLastLoadTimestamp()
                                    .toGregorianCalendar());
                break;
            case 4:
                // Sort by distribution.
                result = (accTable1.hasRandomDistribution() ? 0 : 1)
                        - (accTable2.hasRandomDistribution() ? 0 : 1);
                break;
            case 5:
                // Sort by skew.
                // A table without skew is less than one with skew.
                if (accTable1.getSkew() != null && accTable2.getSkew() != null)
                    result = accTable1.getSkew().compareTo(accTable2.getSkew());
                else if (accTable1.getSkew() != null && accTable2.getSkew() == null)
                    result = 1;
                else if (accTable1.getSkew() == null && accTable2.getSkew() != null)
                    result = -1;
                break;
            case 6:
                // Sort by organizing key.
                result = (accTable1.hasOrganizingKey() ? 1 : 0) - (accTable2.hasOrganizingKey() ? 1 : 0);
                break;
            case 7:
                // Sort by percentage organized.
                double percent1 = accTable1.getPercentOrganized();
                double percent2 = accTable2.getPercentOrganized();
                result = 0;
                if (percent1 > percent2) {
                    result = 1;
                }
                if (percent1 < percent2) {
                    result = -1;
                }
                break;
                // Sort for replication
            case 100:
                result = compareReplication(accTable1, accTable2);
                break;

            case 101:
                // Sort by archived size.
                double size3 = accTable1.getArchivedSizeInBytes();
                double size4 = accTable2.getArchivedSizeInBytes();
                result = 0;
                if (size3 > size4) {
                    result = 1;
                }
                if (size3 < size4) {
                    result = -1;
                }
                break;
            default:
                break;
            }
        }

        // Sort order 1 means descending
        if (this.sortOrder == 1)
            result = -result;
        return result;
    }

    /**
     * @param accTable1
     *            First AcceleratedTable to compare
     * @param accTable2
     *            Second AcceleratedTable to compare
     * @return 1, 0, or -1, depending on how they compare.
     */
    protected int compareReplication(AcceleratedTable accTable1, AcceleratedTable accTable2) {
        // To compare them, first look at the enablement of replication. Those
        // that have it enabled are "more", and so greater, than those with it
        // disabled.
        boolean isEnabled1 = accTable1.isReplicationEnabled();
        boolean isEnabled2 = accTable2.isReplicationEnabled();
        // Replication enabled sorts after disabled; two disabled tables are equal whatever their
        // timestamps.
        if (isEnabled1 != isEnabled2)
            return (isEnabled1 ? 1 : -1);

        // If they have the same enablement, and they are disabled, then they
        // are equal.
        if (!isEnabled1)
            return 0;

        // Since replication is enabled for both tables, then compare their
        // capture point timestamps. If neither has one, they are equal;
        // a table without one is less than a table with one.
        XMLGregorianCalendar cPT1 = null;
        XMLGregorianCalendar cPT2 = null;

        TTableInformation ti1 = accTable1.getTableInformation();
        if (ti1 != null) {
            TTableStatistics st1 = ti1.getStatistics();
            if (st1 != null)
                cPT1 = st1.getCapturePointTimestamp();
        }
        TTableInformation ti2 = accTable2.getTableInformation();
        if (ti2 != null) {
            TTableStatistics st2 = ti2.getStatistics();
            if (st2 != null)
                cPT2 = st2.getCapturePointTimestamp();
        }
        if (cPT1 != null && cPT2 != null)
            return cPT1.compare(cPT2);
        else if (cPT1 == null && cPT2 == null)
            return 0;
        else if (cPT1 == null)
            return -1;

        return 1;
    }
}
