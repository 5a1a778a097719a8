/*
 * Calls the scoring and high-score checks directly on the event thread of one shared running game.
 * Each test sets the difficulty it needs first.
 */
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RulesTest
{
	/**
	 * Started once for the class, so both tests see the same canvas and any state the other left
	 * behind.
	 */
	private static Phone phone;

	@BeforeClass
	public static void start()
	{
		phone = new Phone();
	}

	@Test
	public void scoreBandsByDistanceFromTheBullAndOnlyTheBullPostsAResult()
	{
		DartsCanvas canvas = phone.canvas;
		// Offsets from the centre (41,41) at each band's outer edge and just past it, with the
		// band factor expected there.
		int[][] cases = {
			{4, 0, 10}, {4, 1, 6}, {8, 0, 6}, {8, 1, 5}, {14, 0, 5}, {14, 1, 4},
			{19, 0, 4}, {19, 1, 3}, {24, 0, 3}, {24, 1, 2}, {30, 0, 2}, {30, 1, 1},
			{35, 0, 1}, {35, 1, 0}, {-40, -40, 0},
		};
		phone.run(() -> {
			DartsCanvas.difficulty = 2;
			for (int[] c : cases) {
				// Cleared before each case, so only a bull can be what set them.
				canvas.hitResult = 0;
				canvas.timer = 0;
				// Points come out as difficulty times band factor times the last argument. For
				// example, offset 8,1 falls in band 5, giving 2 × 5 × 7 = 70.
				int points = canvas.computeScore(41 + c[0], 41 + c[1], 7);
				assertEquals("offset " + c[0] + "," + c[1], 2 * c[2] * 7, points);
				assertEquals(c[2] == 10 ? 2 : 0, canvas.hitResult);
				assertEquals(c[2] == 10 ? 1 : 0, canvas.timer);
			}
		});
	}

	@Test
	public void aTieQualifiesForTheHighScoresAndNothingNeverDoes()
	{
		DartsCanvas canvas = phone.canvas;
		phone.run(() -> {
			DartsCanvas.difficulty = 3;
			// With Hard chosen, the score is compared with the third table entry.
			canvas.scores[2] = 90;
			DartsCanvas.score = 89;
			// One point short of 90 does not qualify and leaves no difficulty chosen, while an
			// equal 90 qualifies and chooses 3.
			assertEquals(0, canvas.qualifiesForHighScore());
			assertEquals(0, DartsCanvas.getChosenDifficulty());
			DartsCanvas.score = 90;
			assertEquals(1, canvas.qualifiesForHighScore());
			assertEquals(3, DartsCanvas.getChosenDifficulty());

			DartsCanvas.difficulty = 1;
			canvas.scores[0] = 0;
			DartsCanvas.score = 0;
			// A score of nothing never qualifies, even against an empty entry of 0.
			assertEquals(0, canvas.qualifiesForHighScore());
		});
	}
}
