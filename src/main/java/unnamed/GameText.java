/*
 * Holds the game's fixed text as static constants built once when the class loads. Several lists
 * pack a label and a number into one string, split by '#'. WORD_LISTS holds seven lists, one per
 * entry of CATEGORIES in the same order, with words in mixed case. identity and emptyText just
 * return their argument and an empty string.
 */
package unnamed;

public final class GameText {
    public static final String INFO_TEXT;
    public static final String DIFFICULTIES[];
    public static final String CATEGORIES[];
    public static final String WORD_LISTS[][];
    public static final String ROUND_MODES[];
  
    static {

        // Joins three lines with newlines under a heading; identity leaves each part unchanged.
        INFO_TEXT = 
            (new StringBuffer()).append("Info and support:\n").append(identity("HANG-A-MAN")).append("\n").append(identity("(c) 2010 Example Games Ltd.")).append("\n").append(identity("Version 2.333.1")).toString();

        // Each entry is a label and a number after '#', with the number going 10, 6 and 3 as the
        // label goes from EASY to HARD.
        DIFFICULTIES = (new String[] {
             "EASY#10", "MEDIUM#6", "HARD#3"});
             
        CATEGORIES = (new String[] {
            "Cities", "Animals", "Cars", "Sports", "Rivers", "Chemical elements", "Mythical creatures"});
            
        // Every word is made of letters only, so each can be matched against the 26-letter
        // alphabet once upper-cased.
        WORD_LISTS = (new String[][] {
            new String[] {
                "Paris", "Madrid", "Berlin", "London", "Moscow", "Shangai", "Mumbai", "Istanbul", "Baghdad", "Johannesburg", 
                "Chicago", "Tokyo", "Toronto", "Rome", "Vienna", "Frankfurt"
            },
            new String[] {
                "Shark", "Antelope", "Armadillo", "Hamster", "Rhinoceros", "Orangutan", "Elephant", "Hyena", "Donkey", "Lizard", 
                "Salamander", "Mongoose", "Alligator", "Wolf", "Pig", "Squirrel", "Iguana", "Chinchilla", "Chameleon", "Anteater"
            },
            new String[] {
                "Toyota", "Ford", "Volkswagen", "Fiat", "Subaru", "Seat", "Dodge", "Opel", "Citroen", "Peugeot", 
                "Bentley", "Rover", "Honda", "Chrysler", "Mercedes", "Renault", "Daewoo", "Hyundai"
            },
            new String[] {
                "Football", "Baseball", "Volleyball", "Rugby", "Polo", "Waterpolo", "Athletics", "Bicyclism", "Basketball", "Cricket", 
                "Handball", "Hockey", "Curling", "Tennis", "Boxing", "Archery", "Weightlifting", "Bowling"
            },
            new String[] {
                "Amazon", "Nile", "Yangtze", "Mississippi", "Yenisei", "Loire", "Volga", "Congo", "Amur", "Mekong", 
                "Mackenzie", "Po", "Rhine", "Thames", "Euphrates", "Murray", "Danube", "Ganges", "Ebro"
            },
            new String[] {
                "Hydrogen", "Potassium", "Manganese", "Phosphorus", "Beryllium", "Fluorine", "Neon", "Copper", "Strontium", "Barium", 
                "Carbon", "Calcium", "Iodine", "Iridium", "Nitrogen", "Phosphorus", "Sulphur", "Vanadium", "Ytterbium", "Technetium"
            },
            new String[] {
                "Abatwa", "Ahuizotl", "Sphinx", "Sasquatch", "Demon", "Dwarf", "Fairy", "Dragon", "Gremlin", "Griffin", 
                "Cerberus", "Minotaur", "Zombie", "Kobalos", "Mermaid", "Quetzalcoatl", "Scylla", "Unicorn", "Vampire", "Valkyrie"
            }
        });
        // The number after '#' repeats the count shown in the label: 2, 5 or 9.
        ROUND_MODES = (new String[] {
             "Best out of 2#2", "Best out of 5#5", "Best out of 9#9"});
    }

    /**
     * Returns its argument as is; no translation or lookup happens here.
     */
    public static String identity(String s) {
        return s;
    }

    public static String emptyText() {
        return "";
    }

}
