package com.fennoLix.boomsoldier;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's database. createDataBase builds it once from one CSV per table in the assets (the
 * header row names the columns); the screens then open it, query it and close it.
 */
public class DataBaseHelper {

	private static final String DB_NAME = "boomsoldier.db";
	private static final String[] TABLES = { "troops", "defence", "economy", "drterror" };

	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		this.myContext = context;
	}

	/**
	 * Fills the database from the data files unless an earlier run did; the version mark is set in
	 * the same transaction as the rows, so a failed build is done again next time.
	 */
	public void createDataBase() throws IOException {
		File file = myContext.getDatabasePath(DB_NAME);
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		try {
			if (db.getVersion() == 0) {
				db.beginTransaction();
				try {
					for (String table : TABLES) {
						loadTable(db, table);
					}
					db.setVersion(1);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
		} finally {
			db.close();
		}
	}

	private void loadTable(SQLiteDatabase db, String table) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(myContext.getAssets().open(table + ".csv"), "UTF-8"));
		try {
			String[] columns = reader.readLine().split(",");
			StringBuilder create = new StringBuilder("CREATE TABLE " + table + " (");
			StringBuilder insert = new StringBuilder("INSERT INTO " + table + " VALUES (");
			for (int i = 0; i < columns.length; i++) {
				create.append(i > 0 ? ", " : "").append(columns[i]).append(" NUMERIC");
				insert.append(i > 0 ? ", ?" : "?");
			}
			db.execSQL(create.append(")").toString());
			SQLiteStatement statement = db.compileStatement(insert.append(")").toString());
			String line;
			while ((line = reader.readLine()) != null) {
				statement.bindAllArgsAsStrings(line.split(","));
				statement.executeInsert();
			}
			statement.close();
		} finally {
			reader.close();
		}
	}

	public void openDataBase() {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	/** Runs a query and hands back its cursor already on the first row, if there is one. */
	public Cursor SelectRows(String sql, String... args) {
		Cursor cursor = myDataBase.rawQuery(sql, args);
		cursor.moveToFirst();
		return cursor;
	}

	public void close() {
		myDataBase.close();
	}
}
