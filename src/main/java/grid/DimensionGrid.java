/*
 * Holds a 3x3 grid of small integer codes, each standing for one of six symbols: '*' as -3, 'T' as
 * -2, 'F' as -1 and the digits 0, 1, 2 as themselves. parseSymbols folds a symbol string into the
 * grid cell by cell, toString maps the cells back to a nine-character string in the same row-major
 * order, and reset puts every cell back to -1. The constructor allocates the array and then resets
 * it, so a new grid prints as FFFFFFFFF.
 */
package grid;

public final class DimensionGrid implements Cloneable
{

    // Reads up to nine symbols row by row into the 3x3 grid, keeping the higher value per cell.
    public final void parseSymbols(String s) {
                for(int i = 0; i < s.length(); i++)
                {
                    // Row-major position: symbol index 5 lands in row 1, column 2.
                    int j = i / 3;
                    int k = i % 3;
                    int l;
                    switch(Character.toUpperCase(s.charAt(i)))
                    {
                    default:
                        throw new IllegalArgumentException("Unknown dimension symbol: " + s.charAt(i));

                    case 42: // '*'
                        l = -3;
                        break;

                    case 84: // 'T'
                        l = -2;
                        break;

                    case 70: // 'F'
                        l = -1;
                        break;

                    case 48: // '0'
                        l = 0;
                        break;

                    case 49: // '1'
                        l = 1;
                        break;

                    case 50: // '2'
                        l = 2;
                        break;
                    }
                    // A cell only rises, so after reset a '*' or 'T' (both below -1) leaves the -1
                    // in place, while parsing "0" and then "F" leaves 0 in the first cell.
                    if(cells[j][k] < l)
                        cells[j][k] = l;
                }
            }

    @Override
    public final String toString() {
                // The nine-character seed only fixes the length; the loops overwrite every
                // position, or the method throws before returning.
                StringBuffer stringbuffer = new StringBuffer("123456789");
                for(int i = 0; i < 3; i++)
                {
                    for(int j = 0; j < 3; j++)
                    {
                        int k = i * 3 + j;
                        switch(cells[i][j])
                        {
                        case -3:
                            stringbuffer.setCharAt(k, '*');
                            break;

                        case -2:
                            stringbuffer.setCharAt(k, 'T');
                            break;

                        case -1:
                            stringbuffer.setCharAt(k, 'F');
                            break;

                        case 0:
                            stringbuffer.setCharAt(k, '0');
                            break;

                        case 1:
                            stringbuffer.setCharAt(k, '1');
                            break;

                        case 2:
                            stringbuffer.setCharAt(k, '2');
                            break;

                        default:
                            throw new IllegalArgumentException("Unknown dimension value: " + cells[i][j]);
                        }
                    }

                }

                return stringbuffer.toString();
            }

            public DimensionGrid()
            {
                cells = new int[3][3];
                reset();
            }

    public final void reset() {
        for(int i = 0; i < 3; i++)
        {
            for(int j = 0; j < 3; j++)
                cells[i][j] = -1;

        }
    }

    /**
     * Values outside -3 to 2 make toString throw.
     */
    public int cells[][];
        }
