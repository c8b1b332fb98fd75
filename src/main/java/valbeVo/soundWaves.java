package valbeVo;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

class soundWaves extends Thread
{
  String name=null;
	AudioInputStream ais=null;
	float pan=0.0f;
	float gain=20.0f;
   
  /**
   * Constructor for a sound-file with Balance and Volume
   * @param name0 filename
   * @param pan0 Balance 
   * @param gain0 Volume
   */
  soundWaves(String name0,float pan0,float gain0)
  {
  	name=name0;
    pan=pan0;
		gain=gain0;
		try
		{
			ais = AudioSystem.getAudioInputStream(getURL(name));
		}
		catch(IOException ee)
		{
			ais = null;
			System.out.println(name+": IO :"+ee.getMessage());
		}
		catch(Exception ee)
		{
			ais = null;
			System.out.println(name+": "+ee.getMessage());
		}
  }	

  	/**
   * Retrieve URL of a file from resources, or if not present from the parent path
	 * @param name file
   * @return URL
   */
	URL getURL(String name)throws IOException
  {
  	URL url=TextureContainer.class.getClassLoader().getResource(name);
  	if(url==null)
  	{
			try
			{
				// Fallback lookup in the parent directory with a backslash separator.
				url=soundWaves.class.getClassLoader().getResource("..\\"+name);
			}
    	catch(Exception ee)
    	{
    		throw new IOException("File "+name+": "+ee.getMessage());
    	}
  	}
   	return url;
  }
  
  /**
   * Constructor for a sound-file with an alternative sound-file
   * @param name0 filename
   * @param name1 alternative filename
   */
  soundWaves(String name0,String name1,float pan0,float gain0)
  {
    pan=pan0;
		gain=gain0;
  	try
		{
     	ais = AudioSystem.getAudioInputStream(getURL(name0));
		}
		catch(Exception ee)
		{
			try
			{
	     	// name1 is tried only when name0 fails to load. The name field keeps its default null
	     	// here.
	     	ais = AudioSystem.getAudioInputStream(getURL(name1));
			}
			catch(Exception eee)
			{
     		ais = null;
     		System.out.println("Files "+name0+" or "+name1+" not found!");
			}
		}
	}
 

  
  /**
   * Set a new filename
   * @param name0 filename
   */
  public void setsoundWaves(String name0,float pan0,float gain0)
  {
		name=name0;
    pan=pan0;
		gain=gain0;
    try
		{
     	// Unlike the constructors, this reads from a file system path, not through the class
     	// loader. The stream of the previous file is closed first.
     	if(ais!=null)ais.close();
     	ais = AudioSystem.getAudioInputStream(new File(name0));
		}
		catch(Exception ee)
		{
			ais = null;
    	System.out.println("Waves-File: \""+name0+"\" not found");
		}
  }
  
  /**
   * Play filename
   */
  public void run()
  {
		try
		{
  		// A null stream means loading failed, so nothing is played. Playback errors are ignored.
  		if(ais!=null)Sound.playSampleFile(ais,pan,gain);
		}
		catch(Exception e)
		{}
  }
  
}
