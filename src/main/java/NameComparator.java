/*
 * Orders names by a score: TileScaler.getSourceWidth() minus scorer costs, using the alternate or
 * standard scorer per Config.useAlternate.
 */
import java.util.Comparator;

public class NameComparator implements Comparator {
	
	public int compareNames(String name1, String name2) {
		Scorer scorer = Config.useAlternate ? Scorers.alternate : Scorers.standard;
		// The difference is truncated to int, so scores 10.6 and 10.0 compare as equal.
		return (int) (this.score(name1, scorer) - this.score(name2, scorer));
	}
	
	private double score(String name, Scorer scorer) {
		String[] nameList = World2.getNames();
		double nameOverlapLeniency = 4.0;
		boolean hasSeparator = name.contains("#");
		double score;
		
		if (nameList != null) {
			return (hasSeparator ? 1 : 0) - nameOverlapLeniency;
		}
		
		if (hasSeparator) {
			// The -1 limit keeps trailing empty pieces, so "a#" still yields a second piece.
			String[] pieces = name.split("#", -1);
			
			score = TileScaler.getSourceWidth() - scorer.cost(pieces[0]) - scorer.cost(pieces[1]) - 7.0;
			
			return score;
		} else {
			score = TileScaler.getSourceWidth() - scorer.cost(name);
		}
		
		return score - nameOverlapLeniency;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		return this.compareNames((String) arg0, (String) arg1);
	}

}
