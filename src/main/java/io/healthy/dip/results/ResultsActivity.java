package io.healthy.dip.results;

/** The results screen that the analysis screen's Results button opens. */
public class ResultsActivity extends BaseResultsActivity {
}
