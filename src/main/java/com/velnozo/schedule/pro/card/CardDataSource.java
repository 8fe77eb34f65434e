/*
 * Holds the fragment's list of course cards and serves them by position to refreshCards in the
 * fragment.
 */
package com.velnozo.schedule.pro.card;

import java.util.List;

public class CardDataSource implements CardContainer {

    private List<CourseCard> cards;
    final CourseTableFragment fragment;

    public CardDataSource(CourseTableFragment fragment) {
        this.fragment = fragment;
    }

    public int getCount() {
        // The count is zero until setCards is called, so loops over it run zero times instead of
        // failing.
        return cards == null ? 0 : cards.size();
    }

    public CourseCard getCard(int position) {
        return cards.get(position);
    }

    public void setCards(List<CourseCard> cards) {
        this.cards = cards;
    }
}
