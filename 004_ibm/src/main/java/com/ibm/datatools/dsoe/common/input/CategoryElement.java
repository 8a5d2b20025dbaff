/*
 * Pairs a statement with its name and comments in a mutable holder; the constructor sets all three
 * and the setters replace any of them, with no checks, so any value may be null.
 */
package com.ibm.datatools.dsoe.common.input;

/** One statement kept in a category: its name, its text and the user's comments on it. */
public class CategoryElement
{
   private String statementName;

   private String statementText;

   private String comments;

   /**
    * Values are stored as given; an empty or null comment is kept as such.
    */
   public CategoryElement(String statementName, String statementText, String comments)
   {
      this.statementName = statementName;
      this.statementText = statementText;
      this.comments = comments;
   }

   public String getStatementName()
   {
      return statementName;
   }

   public void setStatementName(String statementName)
   {
      this.statementName = statementName;
   }

   public String getStatementText()
   {
      return statementText;
   }

   public void setStatementText(String statementText)
   {
      this.statementText = statementText;
   }

   public String getComments()
   {
      return comments;
   }

   public void setComments(String comments)
   {
      this.comments = comments;
   }
}
