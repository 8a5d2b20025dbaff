package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNameDuplicateException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;

import java.util.List;

/**
 * A named, ordered list of statements, addressed by index. Category names must be unique: renaming
 * to a name another category already uses is rejected. Copy, move and delete take an index and
 * return the element as it was in this category.
 */
public interface Category {
	/**
	 * Gets the name of the category.
	 * 
	 * @return Category Name.
	 */
	String getCategoryName();

	/**
	 * Updates the name of a category.
	 * 
	 * @param newName
	 *            A new Category name.
	 * 
	 * @return The new category name is updated successfully or not. If the new name has been used
	 *         by another category, then it should not be updated, and return false.
	 * 
	 * @throws CategoryNameDuplicateException
	 *             If the name has been duplicated
	 * @throws CategoryDirectoryMissingException
	 *             If category directory for storing statements does not exist
	 * @throws OSCIOException
	 *             If IO failure occurs
	 */
	boolean updateCategoryName(String newName) throws CategoryNameDuplicateException, CategoryDirectoryMissingException,
			OSCIOException;

	/**
	 * Saves all the statements included in the category.
	 * 
	 * @throws OSCIOException
	 *             If IO failure occurs
	 */
	void save() throws OSCIOException;

	/**
	 * Returns all the statements of a category.
	 * 
	 * @return The list of CategoryElement
	 */
	List listStatements();

	/**
	 * Gets a statement which is indicated by the index of the list of the statements.
	 * 
	 * @param index
	 *            Index of Statement
	 * 
	 * @return CategoryElement
	 */
	CategoryElement getStatement(int index);

	/**
	 * Copies a SQL statement to another Category.
	 * 
	 * @param statementIndex
	 *            The index of the statement in the category.
	 * @param desCategory
	 *            The name of the Category which this statement is copied to.
	 * 
	 * @return The CategoryElement object represents the original statement.
	 * @throws CategoryNotFoundException
	 *             If the category cannot be found by its name
	 * @throws XMLParserFailException
	 *             If parsing XML failure occurs
	 * @throws OSCIOException
	 *             If IO failure occurs
	 */
	CategoryElement copyToCategory(int statementIndex, String desCategory) throws CategoryNotFoundException, XMLParserFailException,
			OSCIOException;

	/**
	 * Moves a SQL statement to another Category.
	 * 
	 * @param statementIndex
	 *            The index of the statement in the category.
	 * @param desCategory
	 *            The name of the Category which this statement is moved to.
	 * 
	 * @return The CategoryElement object represents the original statement.
	 * @throws CategoryNotFoundException
	 *             If the category cannot be found by its name
	 * @throws XMLParserFailException
	 *             If parsing XML failure occurs
	 * @throws OSCIOException
	 *             If IO failure occurs
	 */
	CategoryElement moveToCategory(int statementIndex, String desCategory) throws CategoryNotFoundException, XMLParserFailException,
			OSCIOException;

	/**
	 * Deletes a statement.
	 * 
	 * @param statementIndex
	 *            The index of the statement in the category.
	 * 
	 * @return The CategoryElement object represents the original statement.
	 */
	CategoryElement delStatement(int statementIndex);

	/**
	 * Adds a statement.
	 * 
	 * @param statement
	 *            to be added to the end of category statement list.
	 */
	void addStatement(CategoryElement statement);

	/**
	 * Insert a statement.
	 * 
	 * @param index
	 *            the index of statement list
	 * @param statement
	 *            to be inserted into a specified location
	 * @return the statement derived from this category that locates to the index location
	 */
	CategoryElement insertStatement(int index, CategoryElement statement);

}
