/*
 * Label provider for the statements table of a z/OS package page. Each row is a PackageStatement,
 * and the page's column constants choose between statement number, section number and query text.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class StatementsLabelProvider extends LabelProvider implements ITableLabelProvider 
{
  private StatementsPage m_page = null;
  
  public StatementsLabelProvider(StatementsPage page_)
  {
    m_page = page_;
  }

  public String getColumnText(Object element_, int colIndex_)
  {
    String label = "";
    StatementsPage.PackageStatement pkgstmt = (StatementsPage.PackageStatement)element_;
    
    if (colIndex_ == m_page.STATEMENT_NUMBER_COLUMN)
    {
      // Appending to "" turns the number into text, so 12 becomes "12".
      label += pkgstmt.getStatementNumber();
    }
    else if (colIndex_ == m_page.SECTION_NUMBER_COLUMN)
    {
      label += pkgstmt.getSectionNumber();
    }
    else if (colIndex_ == m_page.QUERY_TEXT_COLUMN)
    {
      label = pkgstmt.getQueryText();
    }
    
    // A null query text, or an unknown column, shows as an empty cell.
    return label == null ? "" : label;
  }

  public Image getColumnImage(Object element_, int columnIndex_)
  {
    return null;
  }

}
