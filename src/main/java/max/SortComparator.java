/*
 * Three comparators selected by kind. 0 orders RankedItems by priority and then key, 1 orders
 * lists of TrackSelection.Candidate through a comparison chain, and any other kind delegates to
 * Candidate.compareCandidates. The three shared instances cover kinds 0, 1 and 2.
 */
package max;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {

   public static final SortComparator ASCENDING_KEY = new SortComparator(0);
   public static final SortComparator LIST_ORDER = new SortComparator(1);
   public static final SortComparator SCORE_ORDER = new SortComparator(2);

   @Override
   public final int compare(Object first, Object second) {
       switch (kind) {
           case 0:
               final RankedItem userJoin = (RankedItem)first;
               final RankedItem userJoin2 = (RankedItem)second;

               // For example, priorities 1 and 3 give a negative result without the keys being
               // read; equal priorities fall through to key.compareTo.
               final int byPriority = Integer.compare(userJoin.priority, userJoin2.priority);
               if (byPriority == 0) {
                   return userJoin.key.compareTo(userJoin2.key);
               } else {
                   return byPriority;
               }
           case 1:
               final List list = (List)first;
               final List list3 = (List)second;
               final CompareChain comparisonChain = CompareChain.ACTIVE;
               final TrackSelection.Candidate topScore = (TrackSelection.Candidate)Collections.max(list, ScoreComparators.BY_SCORE);
               final TrackSelection.Candidate topMatch = (TrackSelection.Candidate)Collections.max(list3, MatchComparators.BY_MATCH);
               // Both lists must be non-empty, since Collections.max throws on an empty list. The
               // chain compares the best candidates first, then list sizes, then the SCORE_ORDER
               // maximum against the rank maximum.
               return comparisonChain.withResult(SortOrder.BY_HANDLE.compare(topScore, topMatch))
                       .compareInts(list.size(), list3.size())
                       .compareWith((TrackSelection.Candidate)Collections.max(list, SCORE_ORDER),
                               (TrackSelection.Candidate)Collections.max(list3, RankComparators.BY_RANK),
                               ScoreComparators.BY_QUALITY)
                       .result();
           default:
               return TrackSelection.Candidate.compareCandidates((TrackSelection.Candidate)first, (TrackSelection.Candidate)second);
       }
   }

   public final int kind;

   public SortComparator(int kind) {
       this.kind = kind;
   }
}
