/*
 * Imports a list of solution records into the answer store. Each record's flat solution string
 * becomes an AnswerGrid saved to its own file. Its timing and word-completion figures become an
 * AnswerRecord in the shared store. Completion is found by pairing the puzzle with the imported
 * grid and counting words whose letters are all correct. Points earned across the list are added
 * to the user profile, and the store is written to disk once, after every record has been
 * processed.
 */
package com.calvario.answer.store;

import android.content.Context;
import android.text.TextUtils;

import com.calvario.board.PuzzleGrid;
import com.calvario.catalog.Puzzle;
import com.calvario.catalog.PuzzleRepository;
import com.calvario.resolution.SolutionRecord;
import com.calvario.user.UserProfile;

import java.util.List;

public final class AnswerLoader {
    public static AnswerLoader instance;

    public static void importAnswers(Context context, List records) {
        char[][] cells;
        AnswerStore store = AnswerStore.getInstance(context);
        PuzzleRepository.getInstance(context);
        int points = 0;
        for (SolutionRecord solutionRecord : (List<SolutionRecord>) records) {
            // Store ids are the record's reference plus 100000, so reference 42 becomes id 100042.
            int puzzleRef = (int) (100000L + solutionRecord.getPuzzleRef());
            String solution = solutionRecord.getSolution();
            AnswerGrid answerGrid = null;
            // Solutions arrive as a flat 10x10 grid; a fullwidth asterisk marks an empty cell
            if (!TextUtils.isEmpty(solution)) {
                cells = new char[10][10];
                // Assumes at most 100 characters. Character i goes to row i / 10 and column i %
                // 10, so i = 37 lands at row 3, column 7.
                for (int i = 0; i < solution.length(); i++) {
                    char letter = solution.charAt(i);
                    if (letter == '\uff0a') {
                        letter = ' ';
                    }
                    cells[i / 10][i % 10] = letter;
                }
            } else {
                cells = null;
            }
            if (cells != null) {
                answerGrid = new AnswerGrid(puzzleRef, cells);
            }
            if (answerGrid != null) {
                AnswerStore.saveAnswer(context, answerGrid);
            }
            AnswerRecord answerRecord = new AnswerRecord(puzzleRef);
            // The best value is multiplied by 1000. Zero or negative becomes -1, the AnswerRecord
            // default that countSolved and hasBestTime treat as unsolved.
            long bestRecord = solutionRecord.getBestRecord() * 1000L;
            if (bestRecord <= 0) {
                bestRecord = -1;
            }
            answerRecord.bestTime = bestRecord;
            answerRecord.duration = solutionRecord.getDuration() * 1000L;
            answerRecord.completion = 0;
            if (answerGrid != null) {
                // Only records that have a grid and a positive best time earn points, 20 each.
                if (answerRecord.bestTime > 0) {
                    points += 20;
                }
                // If loading or checking the puzzle throws, completion stays 0, but the record is
                // still stored below.
                try {
                    Puzzle puzzle = PuzzleRepository.loadPuzzle(context, puzzleRef);
                    PuzzleGrid puzzleGrid = new PuzzleGrid(puzzle, answerGrid);
                    int words = 0;
                    // Direction 1 pairs with the horizontal clues and direction 2 with the
                    // vertical ones, and each fully correct word adds one.
                    for (int i = 0; i < puzzleGrid.puzzle.horizontalClues.length; i++) {
                        if (puzzleGrid.getWordLength(1, i) == puzzleGrid.countCorrectLetters(1, i)) {
                            words++;
                        }
                    }
                    for (int i = 0; i < puzzleGrid.puzzle.verticalClues.length; i++) {
                        if (puzzleGrid.getWordLength(2, i) == puzzleGrid.countCorrectLetters(2, i)) {
                            words++;
                        }
                    }
                    answerRecord.completion = words;
                } catch (Exception ignored) {
                }
            }
            // Runs even when the solution string was empty, and replaces any record already stored
            // under this id.
            store.putRecord(answerRecord);
        }
        // The total is applied once for the whole list, after the loop.
        UserProfile.getInstance(context).points += points;
        store.saveToDisk(context);
    }
}
