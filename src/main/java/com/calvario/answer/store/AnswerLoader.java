package com.calvario.answer.store;

import android.content.Context;
import android.text.TextUtils;

import com.calvario.board.PuzzleGrid;
import com.calvario.catalog.Puzzle;
import com.calvario.catalog.PuzzleRepository;
import com.calvario.resolution.SolutionRecord;
import com.calvario.user.UserProfile;

import java.lang.reflect.Array;
import java.util.List;

public final class AnswerLoader {
    public static AnswerLoader instance;

    public static void importAnswers(Context context, List list) {
        char[][] cArr;
        AnswerStore instance2 = AnswerStore.getInstance(context);
        PuzzleRepository.getInstance(context);
        int i = 0;
        for (SolutionRecord solutionRecord : (List<SolutionRecord>) list) {
            int puzzleRef = (int) (100000L + solutionRecord.getPuzzleRef());
            String solution = solutionRecord.getSolution();
            AnswerGrid answerGrid = null;
            // Solutions arrive as a flat 10x10 grid; a fullwidth asterisk marks an empty cell
            if (!TextUtils.isEmpty(solution)) {
                cArr = (char[][]) Array.newInstance(Character.TYPE, new int[]{10, 10});
                for (int i2 = 0; i2 < solution.length(); i2++) {
                    char charAt = solution.charAt(i2);
                    if (charAt == '\uff0a') {
                        charAt = ' ';
                    }
                    cArr[i2 / 10][i2 % 10] = charAt;
                }
            } else {
                cArr = null;
            }
            if (cArr != null) {
                answerGrid = new AnswerGrid(puzzleRef, cArr);
            }
            if (answerGrid != null) {
                AnswerStore.saveAnswer(context, answerGrid);
            }
            AnswerRecord answerRecord = new AnswerRecord(puzzleRef);
            long bestRecord = solutionRecord.getBestRecord() * 1000L;
            if (bestRecord <= 0) {
                bestRecord = -1;
            }
            answerRecord.bestTime = bestRecord;
            answerRecord.duration = solutionRecord.getDuration() * 1000L;
            answerRecord.completion = 0;
            if (answerGrid != null) {
                if (answerRecord.bestTime > 0) {
                    i += 20;
                }
                try {
                    Puzzle loadPuzzle = PuzzleRepository.loadPuzzle(context, puzzleRef);
                    PuzzleGrid puzzleGrid = new PuzzleGrid(loadPuzzle, answerGrid);
                    int i3 = 0;
                    for (int i4 = 0; i4 < puzzleGrid.puzzle.horizontalClues.length; i4++) {
                        int countCorrectLetters = puzzleGrid.countCorrectLetters(1, i4);
                        if (puzzleGrid.getWordLength(1, i4) == countCorrectLetters) {
                            i3++;
                        }
                    }
                    for (int i5 = 0; i5 < puzzleGrid.puzzle.verticalClues.length; i5++) {
                        int countCorrectLetters2 = puzzleGrid.countCorrectLetters(2, i5);
                        if (puzzleGrid.getWordLength(2, i5) == countCorrectLetters2) {
                            i3++;
                        }
                    }
                    answerRecord.completion = i3;
                } catch (Exception unused) {
                }
            }
            instance2.putRecord(answerRecord);
        }
        UserProfile.getInstance(context).points += i;
        instance2.saveToDisk(context);
    }
}
