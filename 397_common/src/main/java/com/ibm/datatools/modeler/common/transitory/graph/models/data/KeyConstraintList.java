/*
 * Holds key constraints in the inherited vector and answers questions about them. Each contains
 * query builds a fresh finder and passes it through enumerateExistent, so only constraints whose
 * isExistent is true are seen, then reads the finder's result. Nothing is cached, so every query
 * rescans the whole list. The finders share one base that records the last matching constraint and
 * counts the matches; the subclasses differ only in their match condition.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;

class KeyConstraintList extends AbstractVector {

	private static final int FIRST_ELEMENT_INDICE = 0;


	void addElement(KeyConstraint keyConstraint) {

		vector.addElement(keyConstraint);
	}

	void removeElement(KeyConstraint keyConstraint) {
		vector.removeElement(keyConstraint);
	}

	KeyConstraint elementAt(int index) {

		// Elements enter only through addElement(KeyConstraint), so the cast holds for anything
		// this class put in.
		return (KeyConstraint) vector.elementAt(index);
	}

	KeyConstraint firstElement() {

		// Reads index 0 with no empty check, so on an empty list the result is whatever the
		// inherited vector's elementAt does for a missing index.
		return elementAt(FIRST_ELEMENT_INDICE);
	}

	public void enumerateExistent(final IKeyConstraintConsumer keyConstraintConsumer) {

		// Wraps the caller's consumer in a filter that skips constraints whose isExistent is
		// false; constraints are visited in vector order.
		enumerate(new IKeyConstraintConsumer() {

			public void consumeKeyConstraint(IKeyConstraint keyConstraint) {

				if (keyConstraint.isExistent()) {
					keyConstraintConsumer.consumeKeyConstraint(keyConstraint);
				}

			}

		});

	}

	public void enumerate(IKeyConstraintConsumer keyConstraintConsumer) {

		for (int i=0; i <vector.size(); i++) {
			keyConstraintConsumer.consumeKeyConstraint((KeyConstraint) vector.elementAt(i));
		}
	}

	public boolean containsNonCompositeUniqueKeyConstraint() {

		return getFindNonCompositeUniqueKeyConstraint().foundKeyConstraint();

	}


	public boolean containsUniqueKeyConstraint() {

		return getFindUniqueKeyConstraint().foundKeyConstraint();

	}



	public boolean containsPrimaryKeyConstraint() {

		return getFindPrimaryKeyConstraint().foundKeyConstraint();

	}


	public boolean containsForeignKeyConstraint() {

		return getFindForeignKeyConstraint().foundKeyConstraint();

	}


	public boolean containsMultipleForeignKeyConstraints() {

		// Counts only existent foreign keys: two existent ones give a count of 2 and true, while
		// one existent plus one non-existent gives 1 and false.
		if (getFindForeignKeyConstraint().getNumberOfTimesConditionIsMet() > 1) {
			return true;
		}


		return false;

	}



	private FindNonCompositeUniqueKeyConstraint getFindNonCompositeUniqueKeyConstraint() {



		FindNonCompositeUniqueKeyConstraint findNonCompositeUniqueKeyConstraint = new FindNonCompositeUniqueKeyConstraint();

		enumerateExistent(findNonCompositeUniqueKeyConstraint);



		return findNonCompositeUniqueKeyConstraint;

	}

	private FindPrimaryKeyConstraint getFindPrimaryKeyConstraint() {


		FindPrimaryKeyConstraint findPrimayKeyConstraint = new FindPrimaryKeyConstraint();

		enumerateExistent(findPrimayKeyConstraint);


		return findPrimayKeyConstraint;

	}


	private FindUniqueKeyConstraint getFindUniqueKeyConstraint() {



		FindUniqueKeyConstraint findUniqueKeyConstraint = new FindUniqueKeyConstraint();

		enumerateExistent(findUniqueKeyConstraint);



		return findUniqueKeyConstraint;

	}

	private FindForeignKeyConstraint getFindForeignKeyConstraint() {



		FindForeignKeyConstraint findForeignKeyConstraint = new FindForeignKeyConstraint();

		enumerateExistent(findForeignKeyConstraint);


		return findForeignKeyConstraint;

	}



	private class FindNonCompositeUniqueKeyConstraint extends FindKeyConstraint {

		boolean conditionMet(IKeyConstraint keyConstraint) {

			// Both the unique flag and hasNonCompositeKey are required; a unique constraint whose
			// hasNonCompositeKey is false does not match.
			if (keyConstraint.isUniqueKeyConstraint() && keyConstraint.hasNonCompositeKey()) {
				return true;
			}
			else {
				return false;
			}

		}

	}


	private class FindPrimaryKeyConstraint extends FindKeyConstraint {

		boolean conditionMet(IKeyConstraint keyConstraint) {

			return keyConstraint.isPrimaryKeyConstraint();

		}

	}


	private class FindUniqueKeyConstraint extends FindKeyConstraint {

		boolean conditionMet(IKeyConstraint keyConstraint) {

			return keyConstraint.isUniqueKeyConstraint();

		}

	}


	private class FindForeignKeyConstraint extends FindKeyConstraint {

		boolean conditionMet(IKeyConstraint keyConstraint) {

			return keyConstraint.isForeignKeyConstraint();

		}

	}





	/**
	 * Keeps its state across consumeKeyConstraint calls, so each instance serves one enumeration;
	 * reusing it would add to the earlier count.
	 */
	private abstract class FindKeyConstraint implements IKeyConstraintConsumer {

		private IKeyConstraint keyConstraint;
		private short numberOfTimesConditionIsMet;




		private FindKeyConstraint() {
			super();
		}



		public void consumeKeyConstraint(IKeyConstraint keyConstraint) {

			if (conditionMet(keyConstraint)) {
				// Later matches overwrite earlier ones, so after a full pass this holds the last
				// matching constraint in vector order and the counter holds how many matched.
				this.keyConstraint = keyConstraint;
				numberOfTimesConditionIsMet++;
			}

		}



		abstract boolean conditionMet(IKeyConstraint keyConstraint);




		boolean foundKeyConstraint() {


			// The field stays null until a match, so this is true once at least one constraint met
			// the condition.
			if (keyConstraint != null) {
				return true;
			}
			else {
				return false;
			}

		}

		IKeyConstraint getKeyConstraint() {
			return keyConstraint;
		}



		short getNumberOfTimesConditionIsMet() {
			return numberOfTimesConditionIsMet;
		}




	}



}
