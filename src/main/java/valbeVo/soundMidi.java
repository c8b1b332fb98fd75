package valbeVo;

import java.io.IOException;
import java.net.URL;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;

class soundMidi extends Thread
{
  String name = null;
  Sequence seq = null;
  boolean repeat = false;
  
  /**
   * Constructor for one sound-file
   * @param name0 filename
   */
  soundMidi(String name0)
  {
	name=name0;
	try
	{
	  seq = MidiSystem.getSequence(getURL(name));
	}
	catch(Exception ee)
	{
		System.out.println("File "+name0+" not found!");
		seq=null;		
	}
	if(seq!=null)songtype(seq);
  }
  
  /**
   * Constructor for a sound-file with an alternative sound-file
   * @param name0 filename
   * @param name1 alternative filename
   */
  soundMidi(String name0,String name1)
  {
    name=name0;
    testMidi();
    if(name!=null)
    {
      try{seq = MidiSystem.getSequence(getURL(name));}
      catch(Exception ee)
      {
        // name1 is tried only when loading name0 throws.
        if(name1==null) System.out.println("File "+name0+" not found!");
        else
        {
          try
          {
            name=name1;
            seq = MidiSystem.getSequence(getURL(name));
          }
          catch(Exception eee)
          {
            System.out.println("Files "+name0+" and "+name1+" not found!");
          }
        }

      }
    }
    if(seq!=null)songtype(seq);
  }

	URL getURL(String name)throws IOException
	{
		URL url=soundWaves.class.getClassLoader().getResource(name);
		if(url==null)
		{
			// Falls back to the parent directory, with a backslash separator, before throwing.
			url=soundWaves.class.getClassLoader().getResource("..\\"+name);
			if(url==null)
				throw new IOException("Cannot find: "+name);
		}
		return url;
	}
  
  /**
   * Write some data to Command-Window
   * @param seq0 Sequencer
   */
  void songtype(Sequence seq0)
  {
 		long mic=seq0.getMicrosecondLength();
 		// Microseconds to seconds, e.g. 2500000 becomes 2.5 s.
 		System.out.println("Duration "+mic/1000000F+" s");
  }
  
  /**
   * Get some data about installed midi-devices and write them to Command-Window
   */
  public void testMidi
  ()
  {    
    MidiDevice.Info[] info = MidiSystem.getMidiDeviceInfo();
    for (int i=0; i<info.length; i++)
    {
      System.out.println("Name = " + info[i].getName()
       + ", Version " + info[i].getVersion()
       + ", Vendor "+ info[i].getVendor()
       + ", Description: " + info[i].getDescription());
    }
  }  
  
  /**
   * Set repeat-option
   * @param rep true to repeat 
   */
 public void setRepeat(boolean rep)
 {
  repeat=rep;
 }  
  
  /**
   * Stop sound
   */
  public void stopMidi()
  {
    // Repeat is cleared before stopping so the loop in run does not start the sequence again.
    repeat=false;
    Sound.stopMidi();
  }
  
  /**
   * Play the sequence, repeating while the repeat-option is set
   */
  public void run()
  {
    if(seq!=null)
    {
      try
      {
        // Plays at least once. Repeat is checked only after each playback ends, so clearing it
        // stops the loop after the current pass.
        do
        {
         Sound.playMidiFile(seq);
        }while(repeat);
      }
      catch(Exception ee)
      {
        // A failed playback clears seq, so any later run plays nothing.
        seq=null;
      }

    }
  }
  
}
