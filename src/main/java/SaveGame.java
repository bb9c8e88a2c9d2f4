import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/* Keeps the score table string on the phone, in a record store of its own */
public class SaveGame {

	static final String STORE = "TTTScores";

	/*REPLACES THE SAVED STRING*/
	public static void saveGame(String data)
	{
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			byte[] rec = data.getBytes();
			if (rs.getNumRecords() == 0)
				rs.addRecord(rec, 0, rec.length);
			else
				rs.setRecord(1, rec, 0, rec.length);
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	/*THE STRING SAVED LAST, OR "" WHEN NONE WAS SAVED YET*/
	public static String getGameData()
	{
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			String data = "";
			if (rs.getNumRecords() > 0)
				data = new String(rs.getRecord(1));
			rs.closeRecordStore();
			return data;
		} catch (RecordStoreException e) {
			e.printStackTrace();
			return "";
		}
	}
}
