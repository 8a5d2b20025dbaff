// Stand-in for ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingLabelLayout of the graph
// layout library (another product, not served): the settings of the label layout that places labels by
// annealing (offsets from other labels and from obstacles, iterations, improvement limits, the random seed). The
// labels themselves are placed along their links by their descriptors (IlvAnnealingPolylineLabelDescriptor).
package ilog.views.eclipse.graphlayout.runtime.labellayout.annealing;

import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;

/**
 * Every setting here is only stored and read back, and nothing in this class places a label with
 * them, whereas the library's annealing label layout runs its iterations and improvement checks
 * from these values.
 */
public class IlvAnnealingLabelLayout extends IlvLabelLayout {

	private float labelOffset = 2, obstacleOffset = 2;

	private int allowedNumberOfIterations = 1000;

	private int numberIterationsForMinImprovement = 5;

	private float minImprovementPercentageToContinue = 0.5f;

	private int maxNumberOfFailIterations = 1000;

	private boolean useSeedValueForRandomGenerator;

	private long seedValueForRandomGenerator;

	public float getLabelOffset() {
		return labelOffset;
	}

	public void setLabelOffset(float labelOffset) {
		this.labelOffset = labelOffset;
	}

	public float getObstacleOffset() {
		return obstacleOffset;
	}

	public void setObstacleOffset(float obstacleOffset) {
		this.obstacleOffset = obstacleOffset;
	}

	public int getAllowedNumberOfIterations() {
		return allowedNumberOfIterations;
	}

	public void setAllowedNumberOfIterations(int allowedNumberOfIterations) {
		this.allowedNumberOfIterations = allowedNumberOfIterations;
	}

	public int getNumberIterationsForMinImprovement() {
		return numberIterationsForMinImprovement;
	}

	public void setNumberIterationsForMinImprovement(int numberIterationsForMinImprovement) {
		this.numberIterationsForMinImprovement = numberIterationsForMinImprovement;
	}

	public float getMinImprovementPercentageToContinue() {
		return minImprovementPercentageToContinue;
	}

	public void setMinImprovementPercentageToContinue(float minImprovementPercentageToContinue) {
		this.minImprovementPercentageToContinue = minImprovementPercentageToContinue;
	}

	public int getMaxNumberOfFailIterations() {
		return maxNumberOfFailIterations;
	}

	public void setMaxNumberOfFailIterations(int maxNumberOfFailIterations) {
		this.maxNumberOfFailIterations = maxNumberOfFailIterations;
	}

	public boolean isUseSeedValueForRandomGenerator() {
		return useSeedValueForRandomGenerator;
	}

	public void setUseSeedValueForRandomGenerator(boolean useSeedValueForRandomGenerator) {
		this.useSeedValueForRandomGenerator = useSeedValueForRandomGenerator;
	}

	public long getSeedValueForRandomGenerator() {
		return seedValueForRandomGenerator;
	}

	public void setSeedValueForRandomGenerator(long seedValueForRandomGenerator) {
		this.seedValueForRandomGenerator = seedValueForRandomGenerator;
	}
}
