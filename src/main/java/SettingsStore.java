/*
 * Persists high scores and two on/off settings in MIDP record stores. There are three score
 * stores, one per difficulty. Each holds a score record (a boolean flag, then an int) and a name
 * record (a flag, then a UTF string). Each setting store holds one flag-plus-int record.
 * loadScores copies every stored entry into DartsCanvas.playerNames and canvas.scores, while the
 * static saveScores writes the current DartsCanvas.score and playerName into the chosen
 * difficulty's store by deleting and recreating it. The constructor must run before saveScores
 * because it fills the static storeNames. All methods share the static recordStore, record ids,
 * score and name as scratch state.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class SettingsStore
	{	DartsCanvas canvas;
		/**
		 * Set by Darts from the name field just before saveScores runs.
		 */
		static String playerName="";
		static boolean loaded = false;
		static boolean dirty = false;
		static boolean saving = false;
		static String [] storeNames; // Record store names
		static RecordStore recordStore = null; // current RMS
		static String name = "***"; // Current name
		static int score;	// current score
		static byte[] scoreRecord; // Score as record
		static byte[] nameRecord; // Name as record
		/**
		 * Both ids are read by loadScores and loadSetting. saveScores and saveSetting overwrite
		 * them with the ids that addRecord returns.
		 */
		static int nameRecordId = 2; // ID
		static int scoreRecordId = 1; // ID
		static String settingsName = "Settings"; // The settings record name
		static String legacySettingsName = "SettingsVB"; 
		int storeCount = 3;
		static int gameMode = 1;
		static int pendingScore = 0;
		 
        SettingsStore( DartsCanvas c)
		{
			canvas = c;
			
			// Init array
			storeNames = new String[storeCount]; 
			
			// Store names are built from the MIDlet class name plus a suffix, so stores of other
			// MIDlets in the same suite do not clash.
			storeNames[0] = canvas.midlet.getClass().getName() + "Bulls1";
			storeNames[1] = canvas.midlet.getClass().getName() + "Bulls2";
			storeNames[2] = canvas.midlet.getClass().getName() + "Bulls3";
			settingsName =  canvas.midlet.getClass().getName()+ "settings";
			
		}
		
		/**
		 * Opens each score store with create set to true, so a missing store becomes an empty one.
		 * An exception stops the loop and leaves the remaining slots as they were.
		 */
		public void loadScores()
		{	
			try
			{
				for (int counter = 0; counter < storeCount;counter++)
				{
					
					// These are reset for every store, so a store without records yields "***" and
					// 0 in its slot.
					name = "***";
					
					score = 0;
					
										
					recordStore = RecordStore
							.openRecordStore(storeNames[counter],true);
				
					int count = recordStore.getNumRecords();
				
					if (count > 0)
					{
						scoreRecord = recordStore.getRecord(scoreRecordId);
						DataInputStream scoreStream = new DataInputStream(
									new ByteArrayInputStream(scoreRecord));
						
						// Skips the leading flag that saveScores writes before each value.
						scoreStream.readBoolean();
						score = scoreStream.readInt();
						nameRecord = recordStore.getRecord(nameRecordId);
						DataInputStream nameStream = new DataInputStream(
									new ByteArrayInputStream(nameRecord));
						
						nameStream.readBoolean();
						name = nameStream.readUTF();
						recordStore.closeRecordStore();
					}
					else
					{
						name = "***";
						score = 0;
						recordStore.closeRecordStore();
					}
					// Slot counter 0, 1 or 2 matches storeNames[counter], which is difficulty
					// counter + 1.
					DartsCanvas.playerNames[counter] = name; 
					canvas.scores[counter] = score; 
				}
				
			} catch (RecordStoreException ex)
			{
			} catch (IOException ex1)
			{ }
		}
		
		//used by game canvas in updating scores
		static void saveScores()
		{	saving = false;
			
			// Difficulty 1, 2 or 3 selects storeNames[0], [1] or [2]. The store is opened without
			// create, so if it is missing, RecordStoreNotFoundException is caught and nothing is
			// saved.
			gameMode = DartsCanvas.getChosenDifficulty(); 
			pendingScore = DartsCanvas.score;
			name = playerName;
			
			try
			{
				
				
				if (gameMode == 1)
		        	recordStore = RecordStore.openRecordStore(storeNames[0],false);
		        else if (gameMode == 2)
		        	recordStore = RecordStore.openRecordStore(storeNames[1],false);
		        else if (gameMode == 3)
		        	recordStore =RecordStore.openRecordStore(storeNames[2],false);
				
				else if (gameMode > 3 && gameMode <= 10)
		        	recordStore =RecordStore.openRecordStore(storeNames[gameMode-1],false);
				
				
				// Both records are serialised before the store is modified.
				ByteArrayOutputStream nameByteStream = new ByteArrayOutputStream();
				DataOutputStream nameDataStream = new DataOutputStream(nameByteStream);
				ByteArrayOutputStream scoreByteStream = new ByteArrayOutputStream();
				DataOutputStream scoreDataStream = new DataOutputStream(scoreByteStream);
				try
				{
					nameDataStream.writeBoolean(true);
					nameDataStream.writeUTF(name);
					nameRecord = nameByteStream.toByteArray();
					scoreDataStream.writeBoolean(true);
					scoreDataStream.writeInt(pendingScore);
					scoreRecord = scoreByteStream.toByteArray();
					
						// There is no records, a new start
						if (recordStore.getNumRecords() == 0)
						{
							// In an empty store the score is added first and then the name, so a
							// fresh store gets ids 1 and 2, the defaults that loadScores reads.
							scoreRecordId = recordStore
									.addRecord(scoreRecord, 0,
											scoreRecord.length);
							nameRecordId = recordStore
									.addRecord(nameRecord, 0,
											nameRecord.length);
						} else // Just replace old records
						{
							// The store must be closed before deleteRecordStore, which fails on an
							// open store. Recreating it empty lets the two adds below start the
							// ids again from 1 and 2.
							recordStore.closeRecordStore();
							if (gameMode == 1)
							{
								
								RecordStore.deleteRecordStore(storeNames[0]);
								
								recordStore = RecordStore.openRecordStore(storeNames[0],true);
								
							}
							else if (gameMode == 2)
							{
								RecordStore.deleteRecordStore(storeNames[1]);
								recordStore = RecordStore.openRecordStore(storeNames[1],true);
							}
							else if (gameMode == 3)
							{
								RecordStore.deleteRecordStore(storeNames[2]);
								recordStore = RecordStore.openRecordStore(storeNames[2],true);
							}
							else if (gameMode > 3 && gameMode <= 10)
							{
								RecordStore.deleteRecordStore(storeNames[gameMode-1]);
								recordStore = RecordStore.openRecordStore(storeNames[gameMode-1],true);
							}
							scoreRecordId = recordStore
									.addRecord(scoreRecord, 0,
											scoreRecord.length);
							nameRecordId = recordStore
									.addRecord(nameRecord, 0,
											nameRecord.length);
							
						}
				
					
				
					
					// Reads both records back, leaving the saved values in the static score and
					// name.
					scoreRecord = recordStore.getRecord(scoreRecordId);
					
					DataInputStream byteDataStream = new DataInputStream(
							new ByteArrayInputStream(scoreRecord));
					byteDataStream.readBoolean();
					score = byteDataStream.readInt();
					
					
					nameRecord = recordStore.getRecord(nameRecordId);
					DataInputStream nameStream = new DataInputStream(
							new ByteArrayInputStream(nameRecord));
					nameStream.readBoolean();
					name = nameStream.readUTF();
					recordStore.closeRecordStore();
					
				}
				
				catch (IOException ex)
				{
				}
				
				
			} catch (RecordStoreNotFoundException ex)
			{
			}
			catch (RecordStoreException ex)
			{
			}
			
		}
		
		/**
		 * Deletes every score store and ignores failures such as a store that does not exist.
		 * loadScores then recreates each one empty, which resets every slot to "***" and 0.
		 */
		public void clearScores()
		{  for (int counter = 0; counter < storeCount;counter++)
                { 
                    try
                    {  
		            RecordStore.deleteRecordStore(storeNames[counter]);
                    }
                    catch(Exception ex){}
                }
                
                
                loadScores();
		}
		public void saveSetting(String storeName,int value)
		{
			try
			{
				// Opened without create, so the store must already exist, for example after
				// loadSetting has created it. If it is missing, the value is silently not saved.
				recordStore = RecordStore
						.openRecordStore(storeName,false);
			
				ByteArrayOutputStream scoreByteStream = new ByteArrayOutputStream();
				DataOutputStream scoreDataStream = new DataOutputStream(
						scoreByteStream);
				try
				{
					
					// Uses the same flag-plus-int layout as a score record. For example,
					// saveSetting(name, 0) stores true then 0, which loadSetting reads as off.
					scoreDataStream.writeBoolean(true);
					scoreDataStream.writeInt(value);
					scoreRecord = scoreByteStream.toByteArray();
					
						// There is no records, a new start
						if (recordStore.getNumRecords() == 0)
						{
							scoreRecordId = recordStore
									.addRecord(scoreRecord, 0,
											scoreRecord.length);
					
						} else
						{
							// An existing record is replaced by deleting and recreating the store,
							// so it always holds a single record.
							recordStore.closeRecordStore();
							RecordStore.deleteRecordStore(storeName);
							recordStore = RecordStore
									.openRecordStore(storeName,true);
							scoreRecordId = recordStore
									.addRecord(scoreRecord, 0,
											scoreRecord.length);
						
					
						}
						scoreRecord = recordStore.getRecord(scoreRecordId);
						DataInputStream byteDataStream = new DataInputStream(
								new ByteArrayInputStream(scoreRecord));
				
						byteDataStream.readBoolean();
						// The read-back value overwrites the shared static score.
						score = byteDataStream.readInt();
				
						recordStore.closeRecordStore();
					
					
				} catch (IOException ex)
				{
				}
			
			} catch (RecordStoreNotFoundException ex)
			{
			
			} catch (RecordStoreException ex)
			{
		
			}
		}
		/**
		 * Creates the store if it is missing and reads it with the shared scoreRecordId. A value
		 * of 0 means off and anything else means on. An empty "settings" store turns sound on, and
		 * an empty vibration store changes nothing.
		 */
		public void loadSetting(String storeName)
		{
			try
			{
				recordStore = RecordStore
						.openRecordStore(storeName,true);
			
				int count = recordStore.getNumRecords();
				if (count > 0)
				{
					scoreRecord = recordStore.getRecord(scoreRecordId);
					DataInputStream byteDataStream = new DataInputStream(
							new ByteArrayInputStream(scoreRecord));
					
					byteDataStream.readBoolean();
					
					int val = byteDataStream.readInt();
					// Only the exact name "settings" controls sound, and every other store name
					// controls vibration.
					if (storeName.equals("settings"))
					{
						if (val == 0) // Sound off
						{
							DartsCanvas.soundOn = false;
						} 
						else // default sound on
						{
							DartsCanvas.soundOn = true;
						}
						   
					}
					else
					{
						if (val == 0) // Vibration off
						{
							
							
							
							DartsCanvas.vibraOn = false;
						} 
						else
						{
							DartsCanvas.vibraOn = true;
						
						}
					}
					
					
						
				} else if (storeName.equals("settings")) // No settings, sound is by default on
				{
					DartsCanvas.soundOn = true;
					
				}
				 
				
			
			
				// Reached in both branches, so the store is closed whether or not it had a record.
				recordStore.closeRecordStore();		
			} catch (RecordStoreException ex)
			{
				System.out.println("ERROR"+ex);
			
			}catch (IOException e)
			{
				System.out.println("ERROR1"+e);
			
			}
		}
		
		
	}
