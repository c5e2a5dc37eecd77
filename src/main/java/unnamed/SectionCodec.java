/*
 * Converts between a JSON object keyed by section name and a map of typed sections, with
 * subclasses supplying how each section is parsed. Parsing keeps the order in which the JSON keys
 * iterate and drops any section the subclass returns as null. Writing goes the other way, through
 * each section's own toJson.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SectionCodec
{
   /**
    * Enums to hold all the sections.
    */
   public enum SectionType
   {INSTRUCTION( "instructions" ), ANALYSIS( "analysis" ), SYMPTOMS( "symptoms" );

      public final String key;

      SectionType( String key )
      {
         this.key = key;
      }
   }

   public abstract static class Section{
      public abstract JSONObject toJson()
          throws JSONException;
   }

   public abstract Section parseSection( SectionType section, JSONObject json );

   public abstract Section parseDefaultSection(
       SectionType sectionType, JSONObject defaults );

   /**
    * Parse json from our section string map to the typed map.
    *
    */
   public final Map<SectionType, Section> parseSections( JSONObject json )
       throws JSONException
   {
      Map<SectionType, Section> map = new LinkedHashMap<>();
      Iterator<String> it = json.keys();
      while ( it.hasNext() )
      {
         String key = it.next();
         // Keys must match enum constant names such as INSTRUCTION, not the lowercase key field;
         // an unknown key makes valueOf throw IllegalArgumentException and ends the parse.
         SectionType type = SectionType.valueOf( key );
         Section section = parseSection( type, json.getJSONObject( key ) );
         if ( section != null )
         {
            map.put( type, section );
         }
      }
      return map;
   }

   /**
    * Parse json from our section map to a strings map
    */
   public final JSONObject toJson( Map<SectionType, ? extends Section> map )
       throws JSONException
   {
      JSONObject json = new JSONObject();
      for ( Map.Entry<SectionType, ? extends Section> entry : map.entrySet() )
      {
         // Written under name(), the same form parseSections reads back.
         json.put( entry.getKey().name(),
                   entry.getValue().toJson() );
      }
      return json;
   }
}
